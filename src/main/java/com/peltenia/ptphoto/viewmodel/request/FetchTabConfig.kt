/*
 * Suspends to fetch the tab configuration from the HTTP request manager and returns its
 * BaseResponse without checking for success.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.TabConfig
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun fetchTabConfig(): BaseResponse<TabConfig> {
    return getHttpRequestManger().getTabConfig()
}
