/*
 * Fetches the customer service configuration through the API service in a child coroutine of the
 * caller's scope and returns its response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ServiceConfigBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getServiceConfig() : ApiResponse<ServiceConfigBean> {
    // Started as a child of the receiver scope, so a failure here also cancels that scope.
    val reportTask = async { getApiService().fetchCustomerServiceConfig() }
    return reportTask.await()
}
