/*
 * Response model for a route plan: it inherits the shared result fields from ResultBase and nests
 * its data as a list of indexed path entries, each holding one latitude/longitude point.
 */
package cn.com.daltator.sfa.api.model.qcmap;

import cn.com.daltator.lib_module.bean.ResultBase;

import java.io.Serializable;
import java.util.List;

public class ResultRoutePlan extends ResultBase {
    public RoutePlanData data;

    public static class RoutePlanData implements Serializable {
        public List<RoutePlanPath> path;
    }

    public static class RoutePlanPath implements Serializable {
        public int index;
        public Point point;
    }

    public static class Point implements Serializable {
        public double latitude;
        public double longitude;
    }

}
