package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getAdMaterialInfoRequest() =
    async { apiService.getAdMaterialInfo() }.await()
