/*
 * Suspends on the API service's fetchAliAccountStatus call and returns its result unchanged.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService

suspend fun getAliAccountStatusFetch() =
    getApiService().fetchAliAccountStatus()
