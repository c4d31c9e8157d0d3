/*
 * Shows a web page map inside t and steers it from native code. setupWebView configures t and
 * registers JsBridge. loadMapUrl builds the first page URL from explicit, current, last or default
 * coordinates. The r and s handlers move the already loaded map by running a script, at zoom 15
 * and zoom 3. The mapLoaded flag is shared between lazyLoadData, which shows p while the flag is
 * false, and JsBridge.onMapLoaded, which the page calls to set the flag and hide p.
 */
package com.peltenia.ptphoto.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ToastUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.databinding.Fragment3dEarthBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.viewmodel.state.WebViewModel
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class SDEarthFragment : BaseFragment1<WebViewModel, Fragment3dEarthBinding>() {
    /**
     * False until the page reports through JsBridge. Nothing here sets it back to false, so
     * lazyLoadData shows p only before the first report.
     */
    private var mapLoaded = false
    private fun setupWebView() {
        // Enables script, DOM storage and geolocation for the page, prefers cached content over
        // the network, and allows pinch zoom while hiding the on-screen zoom buttons.
        val webSettings = mViewBind.t.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            allowContentAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            setAppCacheEnabled(true)
            databaseEnabled = true
            setGeolocationEnabled(true)
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, a secure page may not load insecure http resources.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
        }
        mViewBind.t.webViewClient = MapWebViewClient()
        // The page must call onMapLoaded under this same decoded interface name, or the bridge
        // never hides p.
        mViewBind.t.addJavascriptInterface(JsBridge(), StringDecoder.decode("", ""))
    }
    private fun initClickListeners() {
        // Both handlers need a fix with nonzero latitude and longitude. For example, latitude 0.0
        // with longitude 30.0 counts as missing and only shows a toast. This handler centres the
        // map at zoom 15.
        mViewBind.r.clickNoRepeat {
            val lat = MapHelper.instance.latitude
            val lon = MapHelper.instance.longitude
            if (lat != 0.0 && lon != 0.0) {
                moveMapTo(lon, lat, 15)
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
        }
        // Same zero check, but at zoom 3. lazyLoadData triggers this handler.
        mViewBind.s.clickNoRepeat {
            val lat = MapHelper.instance.latitude
            val lon = MapHelper.instance.longitude
            if (lat != 0.0 && lon != 0.0) {
                moveMapTo(lon, lat, 3)
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
        }
    }
    /**
     * Explicit coordinates win only when both are given. For example, lat 30.0 with lon null falls
     * through to the city type branches.
     */
    private fun loadMapUrl(lat: Double? = null, lon: Double? = null, zoom: Int = 3) {
        val title = StringDecoder.decode("", "")

        val cityType = SelectCityHelper.instance.getCityType()
        val mapLat: Double
        val mapLon: Double

        when {
            lat != null && lon != null -> {
                mapLat = lat
                mapLon = lon
            }
            // City types 1 and 2 use the current fix when both parts are nonzero, and otherwise
            // the helper's default point.
            cityType == 1 || cityType == 2 -> {
                if (MapHelper.instance.latitude != 0.0 &&
                    MapHelper.instance.longitude != 0.0
                ) {
                    mapLat = MapHelper.instance.latitude
                    mapLon = MapHelper.instance.longitude
                } else {
                    MapHelper.instance.getDefaultLatLng().run {
                        mapLat = latitude
                        mapLon = longitude
                    }
                }
            }
            else -> {
                // Any other city type uses the last saved coordinates, with the same zero test and
                // the same default fallback.
                when {
                    MapHelper.instance.lastLatitude != 0.0 &&
                            MapHelper.instance.lastLongitude != 0.0 -> {
                        mapLat = MapHelper.instance.lastLatitude
                        mapLon = MapHelper.instance.lastLongitude
                    }
                    else -> {
                        MapHelper.instance.getDefaultLatLng().run {
                            mapLat = latitude
                            mapLon = longitude
                        }
                    }
                }
            }
        }
        com.blankj.utilcode.util.LogUtils.i(StringDecoder.decode("", "") + mapLat + StringDecoder.decode("", "") + mapLon)
        // The title is URL-encoded before formatting. If the encoding is rejected, the method
        // returns and t loads nothing.
        val mapUrl = try {
            String.format(
                StringDecoder.decode("", ""),
                URLEncoder.encode(title, StringDecoder.decode("", "")),
                mapLat,
                mapLon,
                zoom
            )
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return
        }
        mViewBind.t.loadUrl(mapUrl)
    }
    private fun moveMapByScript(lon: Double, lat: Double, zoom: Int) {
        // Locale.US keeps a dot as the decimal separator, so 116.4 is not written as 116,4 in the
        // script under locales that use commas.
        val script = String.format(
            Locale.US,
            StringDecoder.decode("", ""),
            lon, lat, zoom
        )
        // evaluateJavascript exists from KitKat on. Older releases pass the script through loadUrl
        // instead, and no result callback is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mViewBind.t.evaluateJavascript(script, null)
        } else {
            mViewBind.t.loadUrl(script)
        }
    }
    /**
     * Single path for both click handlers. It only forwards to the script and never reloads the
     * URL.
     */
    private fun moveMapTo(lon: Double, lat: Double, zoom: Int) {
        moveMapByScript(lon, lat, zoom)
    }
    override fun initView(savedInstanceState: Bundle?) {
        setupWebView()
        // The first load passes no coordinates and uses zoom 3, so the position comes from the
        // city type rules.
        loadMapUrl()
    }
    override fun initData() {
        super.initData()
        initClickListeners()
    }
    override fun lazyLoadData() {
        // p stays visible until JsBridge reports that the map has loaded.
        if (!mapLoaded) {
            mViewBind.p?.apply { visibility = View.VISIBLE }
        }
        // Reuses the zoom-3 handler of s. performClick runs it only if initClickListeners has
        // already attached it.
        mViewBind.s.performClick()
    }
    fun setMapLoaded(loaded: Boolean) {
        this.mapLoaded = loaded
    }
    // Called by the page's script once the map has loaded; hides the loading overlay.
    inner class JsBridge {
        @JavascriptInterface
        fun onMapLoaded() {
            // Javascript interface methods run off the main thread, so the view changes are posted
            // to the UI thread. With no attached activity the call is dropped.
            activity?.runOnUiThread {
                setMapLoaded(true)
                mViewBind.p?.apply { visibility = View.GONE }
                com.blankj.utilcode.util.LogUtils.i(StringDecoder.decode("", ""))
            }
        }
    }
    /**
     * Only logs when a page finishes. The loaded state comes from JsBridge, not from this
     * callback.
     */
    class MapWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            com.blankj.utilcode.util.LogUtils.i(StringDecoder.decode("", ""))

        }
    }
    override fun onDestroy() {
        // Clears the host activity's support action bar before the base teardown runs.
        mActivity.setSupportActionBar(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
