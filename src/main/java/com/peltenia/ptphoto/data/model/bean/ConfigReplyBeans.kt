/*
 * Serializable reply and request types: first a set of empty classes with no fields, then data
 * classes whose properties are all vars, so equals, hashCode and copy use every constructor
 * property.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

// Replies whose content no caller reads: the types the ApiService methods and beans name.
class AlipayBindingRewardBean : Serializable
/**
 * These classes hold no fields, so nothing from a reply is kept in them.
 */
class AlipayBindingRewardNumBean : Serializable
class AlipayBindingTaskBean : Serializable
class AnswerWelfareConfigBean : Serializable
class RecommedStartVideoConfigBean : Serializable
class SearchPageConfigBean : Serializable
class ShortVideoConfigBean : Serializable
class ShortVideoListBean : Serializable
class UpdateBean : Serializable
class UserInfo : Serializable
class UserRankInfo : Serializable
class UserShortDramaRecordVOListBean : Serializable
class WithdrawlConditionBean : Serializable
class PhraseBean : Serializable

/** Reply of getTestings: the AB tests the user is in. */
data class AbTestConfigBean(var items: List<Item>? = null) : Serializable {
    /**
     * testingId defaults to 0; customParams is a nullable list of CustomParamsBean.
     */
    data class Item(var testingId: Int = 0, var customParams: List<CustomParamsBean>? = null) : Serializable
}
/**
 * The element type activityRuleConfigVOBean starts with a lower-case letter; use the name as it
 * stands.
 */
data class ActivityRuleBean(var activityRuleConfigVOList: List<activityRuleConfigVOBean>? = null) : Serializable
data class AlipayVipSignBean(var sign: String? = null, var url: String? = null) : Serializable
/**
 * type defaults to 0, and riskPunishRecord is null when absent.
 */
data class UserWithdrawalResponse(var type: Int = 0, var riskPunishRecord: List<RiskPunishRecordBean>? = null) : Serializable
data class UserPrizeNum(var id: Int = 0, var num: Int = 0) : Serializable
/**
 * No defaults: all three values must be passed, though each may be null.
 */
data class UserTraceBean(var traceIds: List<String>?, var markTexts: List<String>?, var userId: Int?) : Serializable
/**
 * Both ints are required and have no defaults.
 */
data class PhraseRequestBean(var stage: Int, var levelId: Int) : Serializable
/**
 * Starts as an empty mutable list rather than null, unlike the other list defaults in this file.
 */
data class PhrasesRespBean(var phrases: List<PhraseBean> = arrayListOf()) : Serializable

/** Row of the daily-language sheet. */
data class DailyLanguageBean(
    var id: String? = null,
    var title: String? = null,
    var type: String? = null,
    var content: String? = null
) : Serializable

/** Row of the music-quiz sheet. */
data class SeeMusicAnswerBean(
    var questionContent: String? = null,
    var answer_one: String? = null,
    var answer_two: String? = null
) : Serializable
