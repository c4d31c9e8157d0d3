/*
 * Wraps one reassignable list of record entries in a Serializable holder.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable
import java.util.ArrayList

data class ShortVideoWatchRecordBean(
    var userShortDramaRecordVOList: ArrayList<UserShortDramaRecordVOListBean>
) : Serializable
