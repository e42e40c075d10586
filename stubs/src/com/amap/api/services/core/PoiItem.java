// Stand-in for AMap search (com.amap.api:search): a point of interest, read from the local data file (LocalPoiData).
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.poisearch.Photo;

import java.util.ArrayList;
import java.util.List;

public class PoiItem implements Parcelable {
    private String poiId;
    private LatLonPoint latLonPoint;
    private String title;
    private String snippet;
    private String typeCode = "";
    String typeDes = "";
    String tel = "";
    private String provinceName = "";
    String provinceCode = "";
    private String cityName = "";
    String cityCode = "";
    private String adName = "";
    String adCode = "";
    /**
     * Business area, parking type and photos stay empty for POIs from LocalPoiData and are filled
     * only when read back from a parcel, whereas AMap search fills them from its results.
     */
    private String businessArea = "";
    private String parkingType = "";
    private List<Photo> photos = new ArrayList<>();
    private int distance = -1;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() { return poiId; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public String getTypeCode() { return typeCode; }
    public void setTypeCode(String typeCode) { this.typeCode = typeCode; }
    public String getTypeDes() { return typeDes; }
    public String getTel() { return tel; }
    public String getProvinceName() { return provinceName; }
    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
    public String getProvinceCode() { return provinceCode; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getCityCode() { return cityCode; }
    public String getAdName() { return adName; }
    public void setAdName(String adName) { this.adName = adName; }
    public String getAdCode() { return adCode; }
    public String getBusinessArea() { return businessArea; }
    public String getParkingType() { return parkingType; }
    public List<Photo> getPhotos() { return photos; }
    public int getDistance() { return distance; }
    public void setDistance(int distance) { this.distance = distance; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringArray(new String[]{poiId, title, snippet, typeCode, typeDes, tel, provinceName, provinceCode,
                cityName, cityCode, adName, adCode, businessArea, parkingType});
        out.writeInt(latLonPoint == null ? 0 : 1);
        if (latLonPoint != null) {
            out.writeDouble(latLonPoint.getLatitude());
            out.writeDouble(latLonPoint.getLongitude());
        }
        out.writeInt(distance);
        out.writeInt(photos.size());
        for (Photo photo : photos) {
            out.writeString(photo.getTitle());
            out.writeString(photo.getUrl());
        }
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            String[] s = in.createStringArray();
            LatLonPoint point = in.readInt() == 1 ? new LatLonPoint(in.readDouble(), in.readDouble()) : null;
            PoiItem p = new PoiItem(s[0], point, s[1], s[2]);
            p.typeCode = s[3];
            p.typeDes = s[4];
            p.tel = s[5];
            p.provinceName = s[6];
            p.provinceCode = s[7];
            p.cityName = s[8];
            p.cityCode = s[9];
            p.adName = s[10];
            p.adCode = s[11];
            p.businessArea = s[12];
            p.parkingType = s[13];
            p.distance = in.readInt();
            for (int i = in.readInt(); i > 0; i--) p.photos.add(new Photo(in.readString(), in.readString()));
            return p;
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
