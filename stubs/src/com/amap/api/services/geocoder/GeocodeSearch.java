// Stand-in for AMap search (com.amap.api:search): geocoding and reverse geocoding, answered from the local data
// file (LocalPoiData): a place takes the area of the nearest POI and lists the POIs within the query's radius.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener listener;

    /**
     * Ignores the Context and never throws, unlike the public class, which can throw this
     * AMapException.
     */
    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The matching runs on the calling thread and only the callback is posted; the public class
     * searches off that thread.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        List<PoiItem> near = LocalPoiData.byDistance(query.point);
        RegeocodeResult result = null;
        if (!near.isEmpty()) {
            PoiItem nearest = near.get(0);
            List<PoiItem> pois = new ArrayList<>();
            for (PoiItem p : near) {
                if (p.getDistance() <= query.radius) pois.add(p);
            }
            String street = pois.isEmpty() ? "" : nearest.getSnippet();
            result = new RegeocodeResult(new RegeocodeAddress(nearest.getProvinceName(), nearest.getCityName(),
                    nearest.getCityCode(), nearest.getAdName(), nearest.getAdCode(), street, pois));
        }
        RegeocodeResult answer = result;
        LocalPoiData.post(() -> listener.onRegeocodeSearched(answer, answer == null ? 1901 : AMapException.CODE_AMAP_SUCCESS));
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> list = new ArrayList<>();
        for (PoiItem p : LocalPoiData.all()) {
            boolean inCity = query.city == null || query.city.isEmpty() || query.city.equals(p.getCityName())
                    || query.city.equals(p.getCityCode());
            if (inCity && LocalPoiData.matches(p, query.name)) list.add(new GeocodeAddress(p));
        }
        LocalPoiData.post(() -> listener.onGeocodeSearched(new GeocodeResult(list), AMapException.CODE_AMAP_SUCCESS));
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
