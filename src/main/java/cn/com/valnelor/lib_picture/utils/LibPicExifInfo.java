/*
 * A serializable holder for the Exif values. All three fields are 0 until set, so an unset
 * location reads as 0,0.
 */
package cn.com.valnelor.lib_picture.utils;

import java.io.Serializable;

/**
 * 写入照片Exif的信息：拍摄时间（毫秒）与经纬度（WGS84）
 */
public class LibPicExifInfo implements Serializable {

    private long timeStamp;

    private double lat;

    private double lng;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
