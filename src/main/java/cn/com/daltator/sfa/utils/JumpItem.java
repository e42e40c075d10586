/*
 * Holds a serializable jump target: URL code, type, title, description and address, plus a nested
 * UrlParam with coordinates, an id, a store list string and type configs.
 */
package cn.com.daltator.sfa.utils;

import cn.com.daltator.sfa.api.model.amap.TypeConfig;

import java.io.Serializable;
import java.util.List;

public class JumpItem implements Serializable {
    public String urlCode;
    public UrlParam urlParam;
    public String urlType;
    public String webDesc;
    public String webTitle;
    public String webUrl;


    public static class UrlParam implements Serializable{
        public List<TypeConfig> configList;
        public double gpsLatitude;
        public double gpsLongitude;
        public String id;
        public String storeList;
    }
}
