// Stand-in for AMap search (com.amap.api:search): input tips for a keyword, answered from the local data file
// (LocalPoiData): POIs whose name or address holds the keyword, in the query's city first, nearest first.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LocalPoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public InputtipsQuery getQuery() { return query; }
    public void setQuery(InputtipsQuery query) { this.query = query; }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /**
     * The matching runs on the calling thread and only the callback is posted; the public class
     * requests off that thread.
     */
    public void requestInputtipsAsyn() {
        InputtipsQuery q = query;
        List<PoiItem> pois = q.getLocation() != null ? LocalPoiData.byDistance(q.getLocation()) : LocalPoiData.all();
        List<Tip> inCity = new ArrayList<>();
        List<Tip> others = new ArrayList<>();
        for (PoiItem p : pois) {
            if (q.keyword == null || q.keyword.isEmpty() || !(p.getTitle().contains(q.keyword) || p.getSnippet().contains(q.keyword))) continue;
            boolean sameCity = q.city == null || q.city.isEmpty() || q.city.equals(p.getCityName()) || q.city.equals(p.getCityCode());
            if (sameCity) inCity.add(new Tip(p));
            else if (!q.getCityLimit()) others.add(new Tip(p));
        }
        inCity.addAll(others);
        LocalPoiData.post(() -> listener.onGetInputtips(inCity, AMapException.CODE_AMAP_SUCCESS));
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }
}
