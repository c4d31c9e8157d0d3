// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.poi.PoiSearch (not served): POI search over the stand-ins' data set (com.baidu.data.TransitData): keyword in name, category or address; nearby by distance within the radius, nearest first; in the data set's city; details by uid. Answers reach the listener on the main thread.
package com.baidu.mapapi.search.poi;

import com.baidu.data.TransitData;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {}

    public static PoiSearch newInstance() { return new PoiSearch(); }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener l) { listener = l; }

    public void destroy() { listener = null; }

    /**
     * Neither tag nor radiusLimit is read. Results always lie within the radius and any category
     * matches, whereas in the SDK tag narrows the categories and a false radiusLimit lets farther
     * results in.
     */
    public boolean searchNearby(PoiNearbySearchOption o) {
        if (o == null || o.location == null || o.keyword == null || o.radius <= 0) return false;
        List<PoiInfo> found = new ArrayList<>();
        for (TransitData.Place p : TransitData.all()) {
            if (p.location == null || !TransitData.matches(p, o.keyword)) continue;
            if (DistanceUtil.getDistance(o.location, p.location) <= o.radius) found.add(TransitData.toPoi(p, o.scope == 2, o.location));
        }
        found.sort(Comparator.comparingInt(poi -> poi.distance));
        answer(page(found, o.pageNum, o.pageCapacity));
        return true;
    }

    /**
     * cityLimit is not read. Results come only from the data set's city, even when a false
     * cityLimit would let the SDK return others.
     */
    public boolean searchInCity(PoiCitySearchOption o) {
        if (o == null || o.city == null || o.keyword == null) return false;
        List<PoiInfo> found = new ArrayList<>();
        if (TransitData.isSampleCity(o.city)) {
            for (TransitData.Place p : TransitData.all()) {
                if (TransitData.matches(p, o.keyword) && (o.tag == null || o.tag.isEmpty() || p.tag.contains(o.tag))) {
                    found.add(TransitData.toPoi(p, o.scope == 2, null));
                }
            }
        }
        answer(page(found, o.pageNum, o.pageCapacity));
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption o) {
        if (o == null || o.uids == null || o.uids.isEmpty()) return false;
        PoiDetailSearchResult r = new PoiDetailSearchResult();
        List<PoiDetailInfo> details = new ArrayList<>();
        for (String uid : o.uids.split(",")) {
            TransitData.Place p = TransitData.byUid(uid.trim());
            if (p != null) details.add(TransitData.toDetail(p, 0));
        }
        if (!details.isEmpty()) {
            r.error = SearchResult.ERRORNO.NO_ERROR;
            r.details = details;
        }
        TransitData.post(() -> { if (listener != null) listener.onGetPoiDetailResult(r); });
        return true;
    }

    private static PoiResult page(List<PoiInfo> found, int pageNum, int capacity) {
        PoiResult r = new PoiResult();
        int cap = capacity > 0 ? capacity : 10;
        r.totalPoiNum = found.size();
        r.totalPageNum = (found.size() + cap - 1) / cap;
        r.currentPageNum = pageNum;
        r.currentPageCapacity = cap;
        int from = pageNum * cap;
        if (from < found.size()) {
            r.error = SearchResult.ERRORNO.NO_ERROR;
            r.pois = new ArrayList<>(found.subList(from, Math.min(found.size(), from + cap)));
        }
        return r;
    }

    private void answer(PoiResult r) {
        TransitData.post(() -> { if (listener != null) listener.onGetPoiResult(r); });
    }
}
