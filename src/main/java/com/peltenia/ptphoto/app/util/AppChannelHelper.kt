/*
 * Gathers app-wide helpers: permission checks, mapping a numeric channel code to a channel name,
 * choosing an amount from a stored config list, and two package-installed checks. getChannelName
 * reads the code from AppConfig and passes it through channelCodeToName. getFirstMoneyAbove reads
 * a JSON list through KeyValueStore. The two flag checks keep their first answer in this object's
 * fields.
 */
package com.peltenia.ptphoto.app.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.data.model.bean.ExtractConfig
import com.peltenia.ptphoto.utils.PrefUtils.getAppKey
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.AppConfig.isFeatureLowerH

object AppChannelHelper {
    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true as soon as one permission is granted. With no permissions passed, any returns
     * false.
     */
    fun hasAnyPermission(context: Context, vararg permissions: String): Boolean =
        permissions.any { hasPermission(context, it) }
    fun getChannelName(): String {
        val channelName=channelCodeToName(AppConfig.getChannelType())
        LogUtils.i(StringDecoder.decode("", ""),StringDecoder.decode("", "")+channelName)
        return channelName
    }
    /**
     * Starts from the stored app key, so an unlisted code such as 0 or 5 returns that key
     * unchanged. Codes 1–4, 17–19, 21 and 30 replace it with a fixed decoded name.
     */
    fun channelCodeToName(channelCode: Int): String {
        var channelName = getAppKey()
        when (channelCode) {
            1->{
                channelName=StringDecoder.decode("", "")
            }
            2->{
                channelName=StringDecoder.decode("", "")
            }
            3->{
                channelName=StringDecoder.decode("", "")
            }
            4->{
                channelName=StringDecoder.decode("", "")
            }
            17->{
                channelName=StringDecoder.decode("", "")
            }
            18->{
                channelName=StringDecoder.decode("", "")
            }
            19->{
                channelName=StringDecoder.decode("", "")
            }
            21->{
                channelName=StringDecoder.decode("", "")
            }
            30->{
                channelName=StringDecoder.decode("", "")
            }
        }
        return channelName
    }
    /**
     * Subclassing TypeToken keeps the generic List<ExtractConfig> type, so Gson builds
     * ExtractConfig elements.
     */
    private class ExtractConfigListType : TypeToken<List<ExtractConfig>?>()
    /**
     * Drops entries marked received, then returns the smallest remaining money strictly above
     * targetMoney. For example, amounts 1, 5 and 10 with 5 received and a target of 1 give 10.
     * Returns 0.0 when nothing is stored, parsing fails or no amount qualifies.
     */
    fun getFirstMoneyAbove(targetMoney:Double):Double{
        val data: List<ExtractConfig>? = KeyValueStore.getObjectByType(
            StringDecoder.decode("", ""),
            ExtractConfigListType().type
        )
       return data?.filterNot { it.received }?.map { it.money.toDouble() }?.sorted()?.filter { targetMoney<it }
                ?.let { list->
                    if (list.isEmpty()) 0.toDouble() else list.first()
                } ?: 0.toDouble()
    }
    /**
     * Null means not checked yet. Once set, the answer is reused for the life of the process, so a
     * later install or removal is not seen.
     */
    private var cachedBoolFirst: Boolean? = null
    private var cachedBoolSecond: Boolean? = null
    fun isDeviceReady(): Boolean {
        getAppKey()
        return isFeatureLowerH()
    }
    fun isFlagOneEnabled():Boolean {
        if(cachedBoolFirst!=null) return cachedBoolFirst!!
        cachedBoolFirst=AppUtils.isAppInstalled(StringDecoder.decode("", ""))
        return  cachedBoolFirst as Boolean
    }
    fun isFlagTwoEnabled():Boolean {
       if(cachedBoolSecond!=null) return cachedBoolSecond!!
       cachedBoolSecond=AppUtils.isAppInstalled(StringDecoder.decode("", ""))
       return  cachedBoolSecond as Boolean
   }
}
