// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.sug.SuggestionSearchOption (not served): a keyword being typed, with the city it is typed in.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

public class SuggestionSearchOption {
    String city, keyword;
    LatLng location;
    boolean cityLimit;

    public SuggestionSearchOption city(String c) { city = c; return this; }
    public SuggestionSearchOption keyword(String k) { keyword = k; return this; }
    public SuggestionSearchOption location(LatLng l) { location = l; return this; }
    public SuggestionSearchOption citylimit(boolean limit) { cityLimit = limit; return this; }
}
