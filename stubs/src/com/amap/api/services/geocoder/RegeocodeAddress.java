// Stand-in for AMap search (com.amap.api:search): the address of a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final String province;
    private final String city;
    private final String cityCode;
    private final String district;
    private final String adCode;
    private final String street;
    private final List<PoiItem> pois;

    RegeocodeAddress(String province, String city, String cityCode, String district, String adCode, String street,
                     List<PoiItem> pois) {
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.adCode = adCode;
        this.street = street;
        this.pois = pois;
    }

    public String getFormatAddress() { return province + city + district + street; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public String getDistrict() { return district; }
    public String getAdCode() { return adCode; }
    public List<PoiItem> getPois() { return pois; }
}
