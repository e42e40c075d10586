// Stand-in for AMap search (com.amap.api:search): one place found for an address.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class GeocodeAddress {
    private final PoiItem poi;

    GeocodeAddress(PoiItem poi) {
        this.poi = poi;
    }

    public LatLonPoint getLatLonPoint() { return poi.getLatLonPoint(); }
    public String getFormatAddress() { return poi.getProvinceName() + poi.getCityName() + poi.getAdName() + poi.getSnippet(); }
    public String getCity() { return poi.getCityName(); }
    public String getDistrict() { return poi.getAdName(); }
    public String getAdcode() { return poi.getAdCode(); }
}
