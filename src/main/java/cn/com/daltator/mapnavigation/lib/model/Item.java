/*
 * Observable list entry shown by the row bindings; every value comes from the constructor, and
 * only check and poi can change afterwards, each change notifying observers.
 */
package cn.com.daltator.mapnavigation.lib.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import cn.com.daltator.mapnavigation.lib.BR;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;

/**
 * 地址列表的一项：名称、地址、关键字（门店时为门店id）、坐标、详细地址、是否选中、距离和poi
 */
public class Item extends BaseObservable {
    private String name;
    private String address;
    /**
     * The nearby and suggestion rows pass keyword together with name to matcherSignText.
     */
    private String keyword;
    private LatLng latLng;
    private String detail;
    private boolean check;
    private String distance;
    private PoiItem poi;

    public Item(String name, String address, String keyword, LatLng latLng, String detail, boolean check,
                String distance, PoiItem poi) {
        this.name = name;
        this.address = address;
        this.keyword = keyword;
        this.latLng = latLng;
        this.detail = detail;
        this.check = check;
        this.distance = distance;
        this.poi = poi;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    @Bindable
    public String getKeyword() {
        return keyword;
    }

    @Bindable
    public LatLng getLatLng() {
        return latLng;
    }

    @Bindable
    public String getDetail() {
        return detail;
    }

    @Bindable
    public boolean getCheck() {
        return check;
    }

    /**
     * Notifying BR.check reaches any row binding watching this item, which marks its 0x1 bit and
     * rebinds, so a selection change repaints without setting the item again.
     */
    public void setCheck(boolean check) {
        this.check = check;
        notifyPropertyChanged(BR.check);
    }

    @Bindable
    public String getDistance() {
        return distance;
    }

    @Bindable
    public PoiItem getPoi() {
        return poi;
    }

    /**
     * Same notification path as setCheck, under BR.poi.
     */
    public void setPoi(PoiItem poi) {
        this.poi = poi;
        notifyPropertyChanged(BR.poi);
    }
}
