// Stand-in for the Baidu Search SDK's com.baidu.mapapi.search.core.SearchResult (not served): the outcome of a search: an error number, NO_ERROR when it found something.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD, AMBIGUOUS_ROURE_ADDR, NOT_SUPPORT_BUS, ST_EN_TOO_NEAR, SEARCH_OPTION_ERROR }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
