/*
 * Serializable wrapper around a single mutable title string.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

class RpShakeRpWithdrawDetailBean(
    var title: String
) : Serializable
