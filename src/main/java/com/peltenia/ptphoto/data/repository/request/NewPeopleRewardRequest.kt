/*
 * Requests the new-user cash reward, passing type and doubleReward unchanged to the API service.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.NewPeopleRewardBean

/**
 * Runs on the caller's dispatcher and returns the API response as is.
 */
internal suspend fun newPeopleRewardRequest(type: Int, doubleReward: Int): ApiResponse<NewPeopleRewardBean> =
    getApiService().fetchNewUserCashReward(type, doubleReward)
