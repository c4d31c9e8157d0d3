/*
 * Keeps one user trace record in memory and falls back to the copy stored by NotificationPrefs. If
 * neither exists, getData fetches the record from InitModeUtil, passes it to the caller, sets
 * traceReady and saves it. getMarkText and getTraceId copy the record's lists once and return the
 * first entry.
 */
package com.peltenia.ptphoto.utils

import com.blankj.utilcode.util.LogUtils
import com.yy.common.safe.InitModeUtil
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.commonfunction.notification.NotificationPrefs
import com.peltenia.ptphoto.data.model.bean.UserTraceBean

object UserTraceUtils {
    private var traceBean: UserTraceBean? = null
    /**
     * This copy is not refreshed once it holds entries, so later changes to the record do not
     * reach getTraceId.
     */
    private var traceIds: MutableList<String> = ArrayList()
    private var markTexts: MutableList<String> = ArrayList()
    @JvmField
    val TAG = StringDecoder.decode("", "")
    /**
     * A missing userId counts as 0, so this stays false.
     */
    private var traceReady = false

    fun getData(
        onTraceBack: (traceBean: UserTraceBean?) -> Unit = {},
        onTextChange: (text: String?) -> Unit = {}
    ) {

        // getTraceBean also reads the stored copy, so a record saved earlier skips the fetch.
        if (getTraceBean() != null) {
            LogUtils.i(TAG, StringDecoder.decode("", "") + getTraceBean())
            onTraceBack.invoke(getTraceBean())
            return
        }
        InitModeUtil.getInstance().getTraceBeanUniqueAll { bean ->
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + bean)
            // This is built even when the fetched bean is null, giving a record with all-null
            // fields, so later calls never fetch again.
            traceBean =
                UserTraceBean(
                    bean?.traceIds,
                    bean?.markTexts,
                    bean?.userId
                )
            onTraceBack.invoke(getTraceBean())
            val userId = bean?.userId ?: 0
            traceReady = userId > 0
            NotificationPrefs.saveUserTraceBean(getTraceBean())
        }
    }

    fun getMarkText(): String? {
        if (markTexts.isNotEmpty()) {
            return markTexts.first()
        }
        // A null record or null list leaves this empty, so the lookup runs again on the next call.
        markTexts = getTraceBean()?.markTexts?.toMutableList() ?: ArrayList()
        if (markTexts.isNotEmpty()) {
            return markTexts.first()
        }
        return null
    }


    fun getTraceId(): String? {
        if (traceIds.isNotEmpty()) {
            return traceIds.first()
        }
        traceIds = getTraceBean()?.traceIds?.toMutableList() ?: ArrayList()
        if (traceIds.isNotEmpty()) {
            return traceIds.first()
        }
        return null
    }

    fun getTraceBean(): UserTraceBean? {
        if (traceBean == null) {
            traceBean = NotificationPrefs.getUserTraceBean()
            traceBean?.let {
                LogUtils.i(TAG, StringDecoder.decode("", "") + it)
            }
        }
        return traceBean
    }
}
