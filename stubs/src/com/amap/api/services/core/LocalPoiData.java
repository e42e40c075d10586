// Stand-in for the AMap search service's data (com.amap.api:search, remote): the POIs of a small local file
// (setting amap.data, default stubs/amap/pois.tsv) and the device position (setting amap.location = "lat,lng").
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocalPoiData {
    private static List<String[]> rows;
    private static String rowsPath;
    private static Handler handler;

    private LocalPoiData() {
    }

    public static synchronized List<PoiItem> all() {
        String path = System.getProperty("amap.data", "stubs/amap/pois.tsv");
        if (rows == null || !path.equals(rowsPath)) {
            rows = new ArrayList<>();
            rowsPath = path;
            try {
                for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
                    if (!line.isEmpty() && !line.startsWith("#")) rows.add(line.split("\t", -1));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        List<PoiItem> list = new ArrayList<>();
        for (String[] r : rows) {
            PoiItem p = new PoiItem(r[0], new LatLonPoint(Double.parseDouble(r[4]), Double.parseDouble(r[5])), r[1], r[12]);
            p.setTypeCode(r[2]);
            p.typeDes = r[3];
            p.setProvinceName(r[6]);
            p.provinceCode = r[7];
            p.setCityName(r[8]);
            p.cityCode = r[9];
            p.setAdName(r[10]);
            p.adCode = r[11];
            p.tel = r[13];
            list.add(p);
        }
        return list;
    }

    /** The device position from the setting amap.location ("lat,lng"), or null when it is not set. */
    public static LatLonPoint position() {
        String value = System.getProperty("amap.location");
        if (value == null || !value.contains(",")) return null;
        String[] parts = value.split(",");
        return new LatLonPoint(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
    }

    public static float distance(double lat1, double lng1, double lat2, double lng2) {
        double r1 = Math.toRadians(lat1), r2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((r2 - r1) / 2), 2)
                + Math.cos(r1) * Math.cos(r2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return (float) (2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a))));
    }

    public static float distance(LatLonPoint a, LatLonPoint b) {
        return distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }

    /** All POIs, nearest to the point first. */
    public static List<PoiItem> byDistance(LatLonPoint point) {
        List<PoiItem> list = all();
        for (PoiItem p : list) p.setDistance((int) distance(point, p.getLatLonPoint()));
        Collections.sort(list, (a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        return list;
    }

    /** True when the text names the POI: a part of its name or address, or a text holding its name or address. */
    public static boolean matches(PoiItem p, String text) {
        if (text == null || text.isEmpty()) return true;
        String full = p.getProvinceName() + p.getCityName() + p.getAdName() + p.getSnippet();
        return p.getTitle().contains(text) || full.contains(text)
                || text.contains(p.getTitle()) || (!p.getSnippet().isEmpty() && text.contains(p.getSnippet()));
    }

    /** Answers come back later on the main thread, as the remote service's callbacks do. */
    public static synchronized void post(Runnable r) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.post(r);
    }
}
