package com.peltenia.ptphoto.ui

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.data.model.bean.TabConfig
import com.peltenia.ptphoto.ui.activity.MainActivity
import com.xzy.gjcxfwzs.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The tab config the backend stand-in serves, with these tab types in this order (a type it lacks copies its first tab). */
fun tabConfig(vararg types: Int): TabConfig {
    val json = JsonParser.parseString(File("stubs/backend/data/getTabConfig.json").readText()).asJsonObject
    val served = json.getAsJsonArray("tabConfig").map { it.asJsonObject }
    val tabs = JsonArray()
    for (type in types) {
        tabs.add(served.find { it["tabType"].asInt == type } ?: served[0].deepCopy().apply { addProperty("tabType", type) })
    }
    json.add("tabConfig", tabs)
    return Gson().fromJson(json, TabConfig::class.java)
}

/** MainActivity started after Splash stored this tab config. */
fun startMain(config: TabConfig): MainActivity {
    KeyValueStore.putObject(StringDecoder.decode("", ""), config)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    return activity
}

/** The screen of the tab page at this position (the pager's fragments are tagged "f<position>"). */
fun MainActivity.tabPage(position: Int) = supportFragmentManager.findFragmentById(R.id.host_fragment)!!
    .childFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("f$position")!!
