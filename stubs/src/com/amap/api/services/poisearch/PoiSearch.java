// Stand-in for AMap search (com.amap.api:search): POI search by keyword, type, city and bound, answered from the
// local data file (LocalPoiData) instead of the remote service. Pages count from 1.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PoiSearch {
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * Ignores the Context and never throws, unlike the public class, which can throw this
     * AMapException.
     */
    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setQuery(Query query) { this.query = query; }
    public Query getQuery() { return query; }
    public void setBound(SearchBound bound) { this.bound = bound; }
    public SearchBound getBound() { return bound; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Filtering and paging run on the calling thread and only the callback is posted; the public
     * class searches off that thread.
     */
    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        List<PoiItem> found = new ArrayList<>();
        List<PoiItem> candidates = b != null && q.distanceSort ? LocalPoiData.byDistance(b.center) : LocalPoiData.all();
        List<String> types = Arrays.asList(q.type == null ? new String[0] : q.type.split("\\|"));
        for (PoiItem p : candidates) {
            if (!LocalPoiData.matches(p, q.keyword)) continue;
            if (q.city != null && !q.city.isEmpty() && !q.city.equals(p.getCityName()) && !q.city.equals(p.getCityCode())
                    && !q.city.equals(p.getAdCode())) continue;
            if (!q.type.isEmpty() && !types.contains(p.getTypeCode())) continue;
            if (b != null && LocalPoiData.distance(b.center, p.getLatLonPoint()) > b.radius) continue;
            found.add(p);
        }
        int from = Math.min(found.size(), (Math.max(q.pageNum, 1) - 1) * q.pageSize);
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + q.pageSize)));
        PoiResult result = new PoiResult(page, (found.size() + q.pageSize - 1) / q.pageSize);
        LocalPoiData.post(() -> listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    public void searchPOIIdAsyn(String id) {
        PoiItem item = null;
        for (PoiItem p : LocalPoiData.all()) {
            if (p.getPoiId().equals(id)) item = p;
        }
        PoiItem found = item;
        LocalPoiData.post(() -> listener.onPoiItemSearched(found, found == null ? 3001 : AMapException.CODE_AMAP_SUCCESS));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        /**
         * No search here reads this value; in the public class "all" asks for fuller POI details.
         */
        private String extensions = "base";
        private boolean distanceSort = true;

        public Query(String keyword, String type) {
            this(keyword, type, "");
        }

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type == null ? "" : type;
            this.city = city;
        }

        public int getPageSize() { return pageSize; }
        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
        public int getPageNum() { return pageNum; }
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
        public String getExtensions() { return extensions; }
        public void setExtensions(String extensions) { this.extensions = extensions; }
        public boolean isDistanceSort() { return distanceSort; }
        public void setDistanceSort(boolean distanceSort) { this.distanceSort = distanceSort; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }
}
