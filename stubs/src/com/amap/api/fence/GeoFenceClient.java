// Stand-in for AMap geofence (com.amap.api:location), which needs the device's location service: while fences
// exist it checks the position of the setting amap.location every 2 s and broadcasts the action given to
// createPendingIntent when the position enters (GEOFENCE_IN), leaves (GEOFENCE_OUT) or stays 10 minutes in
// (GEOFENCE_STAYED) a fence, for the events set by setActivateAction.
package com.amap.api.fence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.DPoint;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPoiData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    public static final int GEOFENCE_STAYED = 4;
    private static final long CHECK_MS = 2000;
    private static final long STAY_MS = 10 * 60 * 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<GeoFence> fences = new ArrayList<>();
    private int activateAction = GEOFENCE_IN;
    private String action;
    private GeoFenceListener listener;
    private long enteredAt;
    private final Runnable check = this::check;

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public int getActivateAction() { return activateAction; }
    public void setActivateAction(int activateAction) { this.activateAction = activateAction; }

    public PendingIntent createPendingIntent(String action) {
        this.action = action;
        return PendingIntent.getBroadcast(context, 0, new Intent(action), PendingIntent.FLAG_IMMUTABLE);
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.listener = listener;
    }

    public void addGeoFence(DPoint center, float radius, String customId) {
        GeoFence fence = new GeoFence(customId, center, radius);
        fences.add(fence);
        // Every fence is accepted, with code 0 reported at once before any position check; AMap
        // can reject a fence with an error code.
        if (listener != null) listener.onGeoFenceCreateFinished(Collections.singletonList(fence), 0, customId);
        handler.removeCallbacks(check);
        handler.post(check);
    }

    public List<GeoFence> getAllGeoFence() {
        return new ArrayList<>(fences);
    }

    public void removeGeoFence() {
        fences.clear();
        handler.removeCallbacks(check);
    }

    private void check() {
        LatLonPoint at = LocalPoiData.position();
        long now = System.currentTimeMillis();
        for (GeoFence fence : fences) {
            int status = fence.status;
            if (at != null) {
                boolean inside = LocalPoiData.distance(at.getLatitude(), at.getLongitude(),
                        fence.getCenter().getLatitude(), fence.getCenter().getLongitude()) <= fence.getRadius();
                if (inside && status != GEOFENCE_IN && status != GEOFENCE_STAYED) {
                    status = GEOFENCE_IN;
                    enteredAt = now;
                } else if (inside && status == GEOFENCE_IN && now - enteredAt >= STAY_MS) {
                    status = GEOFENCE_STAYED;
                } else if (!inside && (status == GEOFENCE_IN || status == GEOFENCE_STAYED)) {
                    status = GEOFENCE_OUT;
                }
            }
            if (status != fence.status) {
                fence.status = status;
                if ((activateAction & status) != 0 && action != null) {
                    Intent intent = new Intent(action);
                    // The broadcast carries the fence's status (in 1, out 2, stayed 3), not the action flag.
                    intent.putExtra(GeoFence.BUNDLE_KEY_FENCESTATUS, status == GEOFENCE_STAYED ? 3 : status);
                    intent.putExtra(GeoFence.BUNDLE_KEY_CUSTOMID, fence.getCustomId());
                    context.sendBroadcast(intent);
                }
            }
        }
        if (!fences.isEmpty()) handler.postDelayed(check, CHECK_MS);
    }
}
