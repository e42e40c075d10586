/*
 * Serializable destination for navigation, so it can travel in an Intent or Bundle; MapUtils uses
 * its title as the destination name and its latitude and longitude as the end point.
 */
package cn.com.daltator.mapnavigation.lib.model;

import java.io.Serializable;

/**
 * 地图上显示的点：标题、副标题和百度坐标；有详细地址时按城市搜索地址定位
 */
public class MapMarker implements Serializable {
    /**
     * MapUtils passes title through Uri.encode, so spaces and non-ASCII characters are
     * percent-encoded in the route link.
     */
    private String title;
    private String subTitle;
    private double latitude;
    private double longitude;
    /**
     * detailAddress and city are not in the constructor and stay null until their setters are
     * called.
     */
    private String detailAddress;
    private String city;

    public MapMarker(String title, String subTitle, double latitude, double longitude) {
        this.title = title;
        this.subTitle = subTitle;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
