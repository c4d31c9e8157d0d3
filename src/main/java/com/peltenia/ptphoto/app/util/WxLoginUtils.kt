/*
 * Starts a WeChat authorization: builds a SendAuth request with scope and state from StringDecoder
 * and sends it through an API object created for the app ID from resources.
 */
package com.peltenia.ptphoto.app.util

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication

object WxLoginUtils {
    fun loginWeChat(context: Context) {

        // 发请求的  获取 code args
        val req = SendAuth.Req().apply {
            this.scope = StringDecoder.decode("","")

            this.state = StringDecoder.decode("","")
        }
        val appId = YoYoApplication.getInstance().getString(R.string.wx_app_id)
        WXAPIFactory.createWXAPI(context, appId, true).sendReq(req)
    }
}
