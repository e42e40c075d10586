/*
 * Serializable request for a route plan, carrying one coordinate pair and a store number, all set
 * through the constructor.
 */
package cn.com.daltator.sfa.api.model.qcmap;

import java.io.Serializable;

public class RequestRoutePlan implements Serializable {
    public double latitude;
    public double longitude;
    public String storeNo;

    public RequestRoutePlan(double latitude, double longitude, String storeNo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.storeNo = storeNo;
    }
}
