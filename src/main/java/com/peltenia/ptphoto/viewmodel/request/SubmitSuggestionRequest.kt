package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.submitSuggestion
import com.peltenia.ptphoto.data.model.bean.SubmitSuggestionBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestManger
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Description:提交意见反馈接口
 */
suspend fun submitSuggestionRequest(bean: SubmitSuggestionBean): BaseResponse<Any> =
    getHttpRequestManger().submitSuggestion(bean)
