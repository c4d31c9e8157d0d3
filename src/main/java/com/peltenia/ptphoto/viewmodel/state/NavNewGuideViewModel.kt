/*
 * Drives a three-step new-user guide, choosing background drawables, titles and descriptions by
 * step number and app type. It also keeps each step's progress state in KeyValueStore as a JSON
 * list. Every read goes through loadGuides, which parses the stored list or else saves and returns
 * a default of three entries with states 1, 0, 0. getCurrentGuideStep turns the first entry whose
 * state is 0 or 1 into a 1-based step. updateGuideState changes one entry and saves the whole list
 * back.
 */
package com.peltenia.ptphoto.viewmodel.state

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.NavNewGuideBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toJson

class NavNewGuideViewModel : BaseViewModel() {

    /**
     * Steps are 1-based. App type 2 uses the nav images, with step 2 reusing the first image; any
     * other type uses the bus-line images, and unknown steps fall back to the first image.
     */
    fun getGuideBackground(step: Int): Int {

        if (YoYoApplication.instance.resources.getInteger(R.integer.common_app_type) == 2){
            return when (step) {
                1 -> R.drawable.ic_nav_new_guide_bg1
                2 -> R.drawable.ic_nav_new_guide_bg1
                3 -> R.drawable.ic_nav_new_guide_bg3
                else -> R.drawable.ic_nav_new_guide_bg1
            }
        }else{
            return when (step) {
                1 -> R.drawable.ic_bus_line_new_guide_bg1
                2 -> R.drawable.ic_bus_line_new_guide_bg2
                3 -> R.drawable.ic_bus_line_new_guide_bg3
                else -> R.drawable.ic_bus_line_new_guide_bg1
            }
        }

    }

    fun getCurrentGuideStep(): Int {
        // For example, stored states [2, 1, 0] give index 1, so step 2. If no entry has state 0 or
        // 1, the result is -1, returned unchanged.
        val current = loadGuides().indexOfFirst { it.state == 1 || it.state == 0 }
        return if (current < 0) current else current + 1
    }

    /**
     * Steps outside 1 to 3 give an empty title, and getGuideDescription follows the same rule.
     */
    fun getGuideTitle(step: Int): String {
        if (YoYoApplication.instance.resources.getInteger(R.integer.common_app_type) == 2){
            return when (step) {
                1 -> StringDecoder.decode("", "")
                2 -> StringDecoder.decode("", "")
                3 -> StringDecoder.decode("", "")
                else -> ""
            }
        }else{
            return when (step) {
                1 -> StringDecoder.decode("", "")
                2 -> StringDecoder.decode("", "")
                3 -> StringDecoder.decode("", "")
                else -> ""
            }
        }
    }

    fun getGuideDescription(step: Int): String {
        if (YoYoApplication.instance.resources.getInteger(R.integer.common_app_type) == 2){
            return when (step) {
                1 -> StringDecoder.decode("", "")
                2 -> StringDecoder.decode("", "")
                3 -> StringDecoder.decode("", "")
                else -> ""
            }
        }else{
            return when (step) {
                1 -> StringDecoder.decode("", "")
                2 -> StringDecoder.decode("", "")
                3 -> StringDecoder.decode("", "")
                else -> ""
            }
        }
    }

    // region Storage (persisted in KeyValueStore, not in memory)
    fun loadGuides(): List<NavNewGuideBean> {
        // An empty parsed list is replaced by the defaults, which also overwrites what is stored.
        val json = KeyValueStore.getStringOr(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        if (json != null) {
            val type = object : TypeToken<List<NavNewGuideBean>>() {}.type

            val data = GsonUtils.fromJson<List<NavNewGuideBean>>(json, type)
            return if (data.isEmpty()) createDefaultGuides() else data
        }
        return createDefaultGuides()
    }

    fun updateGuideState(step: Int, state: Int) {
        // Step 3 maps to index 2. Steps outside 1 to size are logged and ignored without saving.
        val index = step - 1
        val guides = loadGuides()
        if (index !in guides.indices) {
            LogUtils.e(tag, StringDecoder.decode("", ""))
            return
        }
        guides.getOrNull(index)?.let {
            // The change lasts only because the whole list is saved, since loadGuides reads
            // storage again on every call.
            it.state = state
            saveGuides(guides)
        }
    }
    // endregion

    private fun createDefaultGuides(): List<NavNewGuideBean> {
        val defaults = listOf(
            NavNewGuideBean(state = 1),
            NavNewGuideBean(state = 0),
            NavNewGuideBean(state = 0)
        )
        // Saving here makes the defaults the stored list from the first load onwards.
        saveGuides(defaults)
        return defaults
    }

    private fun saveGuides(guides: List<NavNewGuideBean>) {
        KeyValueStore.putString(StringDecoder.decode("", ""), guides.toJson())
    }

    companion object {
        private val tag: String = NavNewGuideViewModel::class.java.simpleName
    }
}
