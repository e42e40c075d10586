/*
 * Flattens an AMap PoiItem into public fields of a BaseParam that is also Serializable. The
 * constructor is the only way to build one: it reads each value from the PoiItem once and keeps no
 * reference to the PoiItem afterwards.
 */
package cn.com.daltator.sfa.api.model.amap;

import bluemoon.com.lib_x5.bean.BaseParam;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.Photo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GdAddressParam extends BaseParam implements Serializable{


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


    public GdAddressParam(PoiItem poi) {
        // The id 无门店 marks a placeholder entry, so only name is filled with that id; every other
        // field keeps its default of null or 0.0.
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
            // Keeps only each photo's URL, in the same order the PoiItem returns them; an empty
            // photo list gives an empty urls list.
            for (Photo photo:photos){
                urls.add(photo.getUrl());
            }
            this.photos = urls;
            // Longitude comes first, then latitude, joined by a comma with no space; a point at
            // longitude 121.5 and latitude 31.2 gives "121.5,31.2".
            location = poi.getLatLonPoint().getLongitude()+","+poi.getLatLonPoint().getLatitude();
            longitude = poi.getLatLonPoint().getLongitude();
            latitude = poi.getLatLonPoint().getLatitude();
            parkingType = poi.getParkingType();
            type = poi.getTypeDes();
        }
    }

}
