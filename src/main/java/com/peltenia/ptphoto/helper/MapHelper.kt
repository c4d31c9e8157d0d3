/*
 * Sets up Baidu map, location and navigation SDKs through one lazily created shared instance, and
 * offers small map helpers. initSdk agrees to privacy terms, initializes the map SDK and sets its
 * API key from manifest meta-data. Only when the app-type integer resource is 2 does it start
 * navigation setup. The navigation success callback may start text-to-speech, then sends a
 * broadcast and sets naviInitialized. The other methods pick the map type, navigation support and
 * location validity from AppConfig flags and channel type. Custom map styling copies an asset into
 * app storage and points the map view at the copy.
 */
package com.peltenia.ptphoto.helper

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.mapapi.SDKInitializer
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory
import com.baidu.navisdk.adapter.IBNTTSManager
import com.baidu.navisdk.adapter.IBaiduNaviManager
import com.baidu.navisdk.adapter.struct.BNTTsInitConfig
import com.baidu.navisdk.adapter.struct.BNaviInitConfig
import com.blankj.utilcode.util.LogUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.utils.AppConfig
import com.peltenia.ptphoto.utils.PrefUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Holds mutable location state shared by every caller of the singleton, so callers read and write
 * these fields directly.
 */
class MapHelper {
    /**
     * Becomes true at the end of the first successful navigation init and is never reset here, so
     * the info log in initSuccess runs only on the first success.
     */
    var naviInitialized = false

    var locationMode: Int = 0
    var city: String = StringDecoder.decode("", "")
    var address: String = ""
    var street: String = ""
    /**
     * These starting coordinates equal lastLatitude/lastLongitude and getDefaultLatLng until
     * something overwrites them.
     */
    var latitude: Double = 39.915446
    var longitude: Double = 116.403869
    /**
     * Declared val, so these stay at the default coordinates for the life of the instance.
     */
    val lastLatitude: Double = 39.915446
    val lastLongitude: Double = 116.403869
    /**
     * isLocationValid returns false while this is null.
     */
    var location: BDLocation? = null

    /**
     * Only logs TTS play events and changes no state; initTts registers one fresh instance.
     */
    private class TtsStateListener : IBNTTSManager.IOnTTSPlayStateChangedListener {
        override fun onPlayEnd(id: String?) {
            LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }

        override fun onPlayError(err: Int, message: String?) {
            LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + err + " " + message + " " + message)
        }

        override fun onPlayStart() {
            LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
    }

    /**
     * Builds the TTS config from four values kept in PrefUtils and starts TTS; only initSuccess
     * calls it, and only when ads are allowed.
     */
    private fun initTts() {
        val ttsConfig: BNTTsInitConfig = BNTTsInitConfig.Builder()
                .context(YoYoApplication.getAppContext())
                .appId(PrefUtils.getMapKey())
                .appKey(PrefUtils.getNaviKey())
                .secretKey(PrefUtils.getRouteKey())
                .authSn(PrefUtils.getAppKey())
                .build()
        BaiduNaviManagerFactory.getTTSManager().initTTS(ttsConfig)
        // Registered after initTTS, so events raised during initialization itself are not logged.
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedListener(TtsStateListener())
    }

    /**
     * Returns early if the navigation manager already reports itself initialized, so repeated
     * initSdk calls do not start a second init.
     */
    private fun initNavigation() {
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited) {
            LogUtils.e(LOG_TAG, StringDecoder.decode("", ""))
            return
        }
        LogUtils.e(LOG_TAG, StringDecoder.decode("", ""))
        val config = BNaviInitConfig.Builder()
                .naviInitListener(object : IBaiduNaviManager.INaviInitListener {
                    override fun initFailed(status: Int) {
                        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + status)
                    }

                    override fun initStart() {
                        LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        // Turns on the SDK's output logging as soon as init starts.
                        BaiduNaviManagerFactory.getBaiduNaviManager().enableOutLog(true)
                    }

                    override fun initSuccess() {
                        LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + BaiduNaviManagerFactory.getBaiduNaviManager().getCUID())
                        if (!naviInitialized) {
                            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        }
                        // TTS is started only when ads are allowed.
                        if (AppConfig.isAdAllowed()) {
                            LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            initTts()
                        }
                        // The broadcast goes out on every success, before naviInitialized is set.
                        YoYoApplication.getAppContext().sendBroadcast(Intent(StringDecoder.decode("", "")))
                        naviInitialized = true
                    }

                    override fun onAuthResult(status: Int, msg: String) {
                        // Status 0 is logged as a success; any other status is logged with msg
                        // appended.
                        val result: String = if (status == 0) {
                            StringDecoder.decode("", "")
                        } else {
                            StringDecoder.decode("", "") + msg
                        }
                        LogUtils.e(StringDecoder.decode("", ""), result)
                    }
                })
                .build()
        BaiduNaviManagerFactory.getBaiduNaviManager().init(YoYoApplication.getAppContext(), config)
    }

    // Copies an asset into the files directory and returns the copy's path; null if closing the streams fails.
    private fun copyAssetToFile(context: Context, assetFileName: String): String? {
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        var path: String? = null
        try {
            // The asset path is a decoded prefix joined directly to assetFileName.
            inputStream = context.assets.open(StringDecoder.decode("", "") + assetFileName)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            path = context.filesDir.absolutePath
            // No separator is added between the files directory path and the name, so the returned
            // value at the end is built the same way.
            val outputFile = File(path + "" + assetFileName)
            // An older copy is deleted and recreated, so each call writes the current asset
            // content.
            if (outputFile.exists()) {
                outputFile.delete()
            }
            outputFile.createNewFile()
            fileOutputStream = FileOutputStream(outputFile)
            fileOutputStream.write(buffer)
        } catch (e: IOException) {
            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e)
        } finally {
            try {
                inputStream?.close()
                fileOutputStream?.close()
            } catch (e: IOException) {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e)
                return null
            }
        }
        return path + "" + assetFileName
    }

    /**
     * Does nothing unless feature A is on; otherwise it copies the style asset again on every call
     * and enables custom styling with that path.
     */
    fun applyCustomStyle(mapView: MapView) {
        if (AppConfig.isFeatureA()) {
            val customStylePath: String? = copyAssetToFile(YoYoApplication.getAppContext(), CUSTOM_STYLE_FILE)
            mapView.setMapCustomStylePath(customStylePath)
            mapView.setMapCustomStyleEnable(true)
        }
    }

    /**
     * Same steps as the MapView overload, for TextureMapView.
     */
    fun applyCustomStyle(mapView: TextureMapView) {
        if (AppConfig.isFeatureA()) {
            val customStylePath: String? = copyAssetToFile(YoYoApplication.getAppContext(), CUSTOM_STYLE_FILE)
            mapView.setMapCustomStylePath(customStylePath)
            mapView.setMapCustomStyleEnable(true)
        }
    }

    /**
     * Returns group 2 of the first match of the decoded pattern. It returns "" when nothing
     * matches, and also when any exception is thrown, such as when the pattern has fewer than two
     * groups.
     */
    fun extractSecondGroup(string: String): String {
        try {
            val pattern = Regex(StringDecoder.decode("", ""))
            val match = pattern.find(string)
            return match?.groupValues?.get(2) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Same as extractSecondGroup, but returns capture group 1.
     */
    fun extractFirstGroup(input: String): String {
        try {
            val regex = Regex(StringDecoder.decode("", ""))
            val matchResult = regex.find(input)

            return matchResult?.groupValues?.get(1) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Reads one string from the application's manifest meta-data and returns "" when that key is
     * missing; exceptions from the package manager reach the caller.
     */
    fun getMetaData(activity: Context): String {
        val packageManager = activity.packageManager
        return packageManager
                .getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA)
                .metaData
                .getString(StringDecoder.decode("", ""))
                ?: ""
    }

    /**
     * Builds a new LatLng from the same coordinates as the field defaults on every call.
     */
    fun getDefaultLatLng(): LatLng {
        return LatLng(39.915446, 116.403869)
    }

    /**
     * Returns 2 if any one of the fifteen listed feature flags is set, otherwise 1.
     */
    fun getMapType(): Int {
        return if (AppConfig.isFeatureG0()
                || AppConfig.isFeatureLowerE()
                || AppConfig.isFeatureLowerY()
                || AppConfig.isFeatureE()
                || AppConfig.isFeatureH()
                || AppConfig.isFeatureE0()
                || AppConfig.isFeatureLowerI()
                || AppConfig.isFeatureLowerF()
                || AppConfig.isFeatureC0()
                || AppConfig.isFeatureM()
                || AppConfig.isFeatureS()
                || AppConfig.isFeatureN()
                || AppConfig.isFeatureT()
                || AppConfig.isFeatureZ()
                || AppConfig.isFeatureR()) {
            2
        } else {
            1
        }
    }

    /**
     * Privacy agreement is set before initialize, and the API key after it. Any exception skips
     * the remaining steps; for example, if getMetaData throws, the API key is not set and
     * navigation init never runs.
     */
    fun initSdk() {
        try {
            SDKInitializer.setAgreePrivacy(YoYoApplication.getAppContext(), true)
            LocationClient.setAgreePrivacy(true)
            SDKInitializer.initialize(YoYoApplication.getAppContext())
            SDKInitializer.setApiKey(getMetaData(YoYoApplication.getAppContext()))
            // Navigation is initialized only when the common_app_type resource equals 2.
            if (YoYoApplication.getAppContext().resources.getInteger(R.integer.common_app_type) == 2) {
                initNavigation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Always false when ads are allowed. Otherwise the first matching flag decides: lowerR and V
     * need channel 4, lowerN accepts 4 or 2, lowerW needs 2, and no matching flag gives false. For
     * example, lowerN with channel 2 gives true, but lowerR with channel 2 gives false.
     */
    fun isNaviSupported(): Boolean {
        return if (AppConfig.isAdAllowed()) {
            false
        } else if (AppConfig.isFeatureLowerR()) {
            AppConfig.getChannelType() == 4
        } else if (AppConfig.isFeatureV()) {
            AppConfig.getChannelType() == 4
        } else if (AppConfig.isFeatureLowerN()) {
            AppConfig.getChannelType() == 4 || AppConfig.getChannelType() == 2
        } else if (AppConfig.isFeatureLowerW()) {
            AppConfig.getChannelType() == 2
        } else {
            false
        }
    }

    /**
     * True only when location is non-null, ads are not allowed and the channel type is 12 or 41.
     * For example, channel 12 with location still null gives false.
     */
    fun isLocationValid(): Boolean {
        return location != null
                && !AppConfig.isAdAllowed()
                && (AppConfig.getChannelType() == 0xC
                || AppConfig.getChannelType() == 0x29)
    }

    companion object {
        val LOG_TAG = StringDecoder.decode("", "")

        /**
         * SYNCHRONIZED lazy means concurrent first accesses still create exactly one MapHelper.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MapHelper()
        }

        /**
         * Delegates to lazyInstance, so the instance is first built on its first read.
         */
        val instance by lazyInstance
        /**
         * Decoded asset name that both applyCustomStyle overloads copy and apply.
         */
        val CUSTOM_STYLE_FILE = StringDecoder.decode("", "")
    }
}
