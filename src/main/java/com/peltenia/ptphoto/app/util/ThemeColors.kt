/*
 * Supplies the theme color from default SharedPreferences. It wraps that color, or a given one, in
 * ColorStateList tints for checked and unchecked widgets. It also reads one stored integer from a
 * named MMKV instance.
 */
package com.peltenia.ptphoto.app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.preference.PreferenceManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder

object ThemeColors {


    fun getThemeColor(context: Context): Int {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        val defaultColor = ContextCompat.getColor(context, R.color.colorPrimary)
        val color = sp.getInt(StringDecoder.decode("", ""), defaultColor)
        // Accepts the stored color only when it is 0 or fully opaque. For example, a saved
        // 0x80FF0000 has alpha 128 and falls back to colorPrimary, which is also the value used
        // when nothing is saved.
        if (color == 0 || Color.alpha(color) == 255) {
            return color
        }
        return defaultColor
    }

    /**
     * 创建一个带有选中和未选中状态的颜色列表
     * @param color 选中状态的颜色
     * @return 选中状态使用传入的颜色，未选中状态使用灰色
     */ 
    fun createCheckedTint(color: Int): ColorStateList {
        val colors = intArrayOf(
            color,
            ContextCompat.getColor(Utils.getApp(), R.color.colorGray)
        )
        // ColorStateList uses the first state set that matches, so the checked entry must come
        // before the empty set, which matches every other state.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_checked),
            intArrayOf()
        )
        return ColorStateList(states, colors)
    }

    /**
     * Same pairing as createCheckedTint, but the theme color and the gray are both resolved
     * through the given context rather than the application.
     */
    fun createCheckedTintForContext(context: Context): ColorStateList {
        val colors = intArrayOf(
            getThemeColor(context),
            ContextCompat.getColor(context, R.color.colorGray)
        )
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_checked),
            intArrayOf()
        )
        return ColorStateList(states, colors)
    }

    /**
     * 读取 MMKV 中保存的整数值，默认为 2
     */
    fun getSavedIndex(): Int {
        return MMKV.mmkvWithID(StringDecoder.decode("", "")).decodeInt(StringDecoder.decode("", ""), 2)
    }

    /**
     * 创建一个单一状态的颜色列表
     * @return 只有默认状态的颜色列表
     */
    fun createDefaultTint(context: Context): ColorStateList {
        val colors = intArrayOf(
            getThemeColor(context)
        )
        val states = arrayOf(
            intArrayOf()
        )
        return ColorStateList(states, colors)
    }
}
