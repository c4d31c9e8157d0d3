/*
 * Runs the suggestion submission on the IO dispatcher, so a main-thread caller is not blocked.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.SubmitSuggestionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The caller resumes on its own dispatcher after the request returns.
 */
suspend fun HttpRequestManger.submitSuggestion(mSuggestionBean: SubmitSuggestionBean): ApiResponse<Any> =
    withContext(Dispatchers.IO) { submitSuggestionRequest(mSuggestionBean) }
