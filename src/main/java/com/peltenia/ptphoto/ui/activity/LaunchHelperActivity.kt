/*
 * Activity with no display that forwards an incoming intent's data URI to DeepLinkHandler and then
 * closes. The same handling runs from onCreate and onNewIntent, and any exception from the handler
 * is logged. A touch also closes it.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.yoyo.common.interfaces.NoDisplayActivity
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.utils.DeepLinkHandler

class LaunchHelperActivity : AppCompatActivity(),NoDisplayActivity {
    private val logTag = StringDecoder.decode(""
        ,"")

    private fun handleIntent(intent: Intent?) {
        LogUtils.e(logTag, StringDecoder.decode(""
            ,"")+intent)
        // A null intent skips handling but still reaches finish.
        if(intent != null ){
            try {
                DeepLinkHandler.handleDeepLink(applicationContext, intent.data)
            } catch (e: Exception) {
                LogUtils.e(logTag, StringDecoder.decode(""
                    ,"")+e)
            }
        }
        // Runs on every path, so the activity never stays open after handling.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.e(logTag, StringDecoder.decode(""
            ,""))

        handleIntent(this.intent)
    }

    /**
     * Handles the case where an existing instance receives a new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.e(logTag, StringDecoder.decode(""
            ,""))
        handleIntent(intent)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Any touch that reaches the activity closes it.
        finish()
        return super.onTouchEvent(event)
    }
}
