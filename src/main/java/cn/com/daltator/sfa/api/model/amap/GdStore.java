/*
 * Builds the same flattened copy of an AMap PoiItem as GdAddressParam, but as a plain Serializable
 * store record with no BaseParam parent; GdStoreParam wraps one of these. The constructor reads
 * each value from the PoiItem once and keeps no reference to it.
 */
package cn.com.daltator.sfa.api.model.amap;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.Photo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GdStore implements Serializable {

    public String name;

    public String id;

    public String alias;

    public String address;

    public String pcode;

    public String pname;

    public String citycode;

    public String cityname;

    public String adcode;

    public String adname;

    public String businessArea;

    public String tel;

    public List<String> photos;

    public String location;

    public double longitude;

    public double latitude;

    public String parkingType;//针对官方地点，atm设备。

    public String type;


    public GdStore(PoiItem poi) {
        // The id 无门店 marks a placeholder entry: only name receives that id, and every other field
        // stays null or 0.0.
        if ("无门店".equals(poi.getPoiId())){
            name = poi.getPoiId();
        }else {
            //将poi转为store传入
            name = poi.getTitle();
            id = poi.getPoiId();
            alias = poi.getTitle();
            address = poi.getSnippet();
            pcode = poi.getProvinceCode();
            pname = poi.getProvinceName();
            citycode = poi.getCityCode();
            cityname = poi.getCityName();
            adcode = poi.getAdCode();
            adname = poi.getAdName();
            businessArea = poi.getBusinessArea();
            tel = poi.getTel();
            List<Photo> photos = poi.getPhotos();
            List<String> urls = new ArrayList<>();
            // Copies only each photo's URL into a new list, in order; an empty photo list gives an
            // empty urls list.
            for (Photo photo:photos){
                urls.add(photo.getUrl());
            }
            this.photos = urls;
            // Longitude first, then latitude, comma-joined with no space: longitude 113.9 and
            // latitude 22.5 give "113.9,22.5".
            location = poi.getLatLonPoint().getLongitude()+","+poi.getLatLonPoint().getLatitude();
            longitude = poi.getLatLonPoint().getLongitude();
            latitude = poi.getLatLonPoint().getLatitude();
            parkingType = poi.getParkingType();
            type = poi.getTypeDes();
        }
    }

}
