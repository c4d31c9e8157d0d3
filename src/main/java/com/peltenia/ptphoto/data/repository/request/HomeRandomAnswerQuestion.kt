/*
 * Suspends while the API service fetches random audio answers and returns its response wrapper
 * unchanged.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.InterestAnswerQuestionBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getHomeRandomAnswerQuestion(): ApiResponse<InterestAnswerQuestionBean> {
    return coroutineScope {
        // The request always asks for 20 items; callers cannot change the count.
        async { getApiService().fetchRandomAudioAnswers(20) }.await()
    }
}
