/*
 * BaseParam whose only payload is a GdStore built from the given PoiItem, passing true to the
 * BaseParam constructor.
 */
package cn.com.daltator.sfa.api.model.amap;

import bluemoon.com.lib_x5.bean.BaseParam;

import com.amap.api.services.core.PoiItem;

public class GdStoreParam extends BaseParam {

    public GdStore gdStore;

    public GdStoreParam(PoiItem poi) {
        super(true);
        //将poi转为store传入
        gdStore = new GdStore(poi);
    }
}
