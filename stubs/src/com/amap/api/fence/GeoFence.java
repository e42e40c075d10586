// Stand-in for AMap geofence (com.amap.api:location): a round fence.
package com.amap.api.fence;

import com.amap.api.location.DPoint;

public class GeoFence {
    public static final String BUNDLE_KEY_FENCESTATUS = "event";
    public static final String BUNDLE_KEY_CUSTOMID = "customId";

    private final String customId;
    private final DPoint center;
    private final float radius;
    int status;

    GeoFence(String customId, DPoint center, float radius) {
        this.customId = customId;
        this.center = center;
        this.radius = radius;
    }

    public String getCustomId() { return customId; }
    public DPoint getCenter() { return center; }
    public float getRadius() { return radius; }
    /**
     * A stayed fence reads 4 here; AMap gives 3, as this stub's broadcast does.
     */
    public int getStatus() { return status; }
}
