// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.sug.OnGetSuggestionResultListener (not served): answers of a suggestion search.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
