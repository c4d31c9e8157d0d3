/*
 * Spreads a suggestion bean into separate fields for the API service's submit call.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.SubmitSuggestionBean

/**
 * Fields go by position as evaluation, problem type, description and contact, so reordering them
 * silently sends the wrong values.
 */
suspend fun submitSuggestionRequest(mSuggestionBean: SubmitSuggestionBean): ApiResponse<Any> =
    getApiService().submitSuggestion(
        mSuggestionBean.experienceEvaluation,
        mSuggestionBean.problemType,
        mSuggestionBean.problemDescription,
        mSuggestionBean.contact
    )
