// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.sug.SuggestionSearch (not served): suggestions over the stand-ins' data set (com.baidu.data.TransitData): places, stations and lines whose name holds the keyword (names starting with it first), at most 10; the city is a hint, as in the SDK, unless limited. Answers reach the listener on the main thread.
package com.baidu.mapapi.search.sug;

import com.baidu.data.TransitData;
import com.baidu.mapapi.search.core.SearchResult;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {}

    public static SuggestionSearch newInstance() { return new SuggestionSearch(); }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener l) { listener = l; }

    public void destroy() { listener = null; }

    public boolean requestSuggestion(SuggestionSearchOption o) {
        if (o == null || o.keyword == null || o.keyword.trim().isEmpty()) return false;
        String k = o.keyword.trim().toLowerCase(Locale.ROOT);
        List<SuggestionResult.SuggestionInfo> first = new ArrayList<>(), rest = new ArrayList<>();
        if (!o.cityLimit || TransitData.isSampleCity(o.city)) {
            for (TransitData.Place p : TransitData.all()) {
                String name = p.name.toLowerCase(Locale.ROOT);
                if (!name.contains(k)) continue;
                SuggestionResult.SuggestionInfo s = new SuggestionResult.SuggestionInfo();
                s.key = p.name; s.uid = p.uid; s.city = TransitData.CITY; s.district = p.district == null ? "" : p.district;
                s.pt = p.location; s.address = p.address; s.tag = p.tag;
                (name.startsWith(k) ? first : rest).add(s);
            }
        }
        first.addAll(rest);
        SuggestionResult r = new SuggestionResult();
        if (!first.isEmpty()) {
            r.error = SearchResult.ERRORNO.NO_ERROR;
            r.suggestions = new ArrayList<>(first.subList(0, Math.min(10, first.size())));
        }
        TransitData.post(() -> { if (listener != null) listener.onGetSuggestionResult(r); });
        return true;
    }
}
