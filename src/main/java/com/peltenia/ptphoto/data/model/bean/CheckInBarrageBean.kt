/*
 * Carries one check-in barrage entry: a user name, an amount as text, a day count and a picture
 * reference typed Any.
 */
package com.peltenia.ptphoto.data.model.bean

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import java.io.Serializable

@SuppressLint("ResourceType")
class CheckInBarrageBean(
    var userName: String,
    var amount: String,
    @DrawableRes var headPictureId: Any,
    var day: Int
) : Serializable
