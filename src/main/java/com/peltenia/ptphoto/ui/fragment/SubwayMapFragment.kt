/*
 * Shows a subway map page in a web view, lets the user pick a start and an end station, and then
 * asks the page to plan the route between them. Setup runs in order: initView configures the web
 * view and registers the script bridge, lazyLoadData loads the page and starts a weather fetch,
 * and createObserver renders the weather when it arrives. The page pushes its station list through
 * StationBridge into beansMutable, which is handed to the station picker. The picker's result
 * comes back through stationSelectLauncher and fills startStation or endStation, the shared state
 * that the swap, reset and route clicks read and write.
 */
package com.peltenia.ptphoto.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.data.model.bean.SubwayStationBean
import com.peltenia.ptphoto.databinding.FragmentSubwayMapBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.activity.SubwayStationSelectActivity
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.WeatherHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineWeatherViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class SubwayMapFragment : BaseFragment1<BaseViewModel, FragmentSubwayMapBinding>() {
    private val tag: String = SubwayMapFragment::class.java.simpleName
    private val searchRecordViewModelLazy: Lazy<BusLineSearchRecordViewModel> = viewModels<BusLineSearchRecordViewModel>()
    private val weatherViewModelLazy: Lazy<BusLineWeatherViewModel> = viewModels<BusLineWeatherViewModel>()
    /**
     * Both names start empty, the route click refuses to run until both are non-empty, and the
     * reset click sets both back to empty.
     */
    var endStation: String = ""
    var startStation: String = ""
    /**
     * Replaced whole each time the page reports its stations and passed to the picker as is, so
     * before the first report the picker gets an empty list.
     */
    var beansMutable: ArrayList<SubwayStationBean> = ArrayList<SubwayStationBean>()

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires before the
     * fragment starts. Only result code -1 (Activity.RESULT_OK) is handled, so a cancelled picker,
     * or an empty or missing name, leaves both stations unchanged.
     */
    val stationSelectLauncher: ActivityResultLauncher<Intent> = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        LogUtils.i(this.tag, StringDecoder.decode("", "") + result)
        val activityResult = result
        if (activityResult.getResultCode() == -1) {
            val busLine: String? = (null as Intent? ?: activityResult.getData())
                    ?.getStringExtra(StringDecoder.decode("", ""))
            val finalBusline = busLine ?: ""
            if (TextUtils.isEmpty(finalBusline)) {
                return@registerForActivityResult
            }
            val data = activityResult.getData()
            if (data != null) {
                // 0 selects the start station, anything else the end station
                if (data.getIntExtra(StringDecoder.decode("", ""), 0) == 0) {
                    startStation = finalBusline
                } else {
                    endStation = finalBusline
                }
                // The labels are refreshed only when the result Intent is non-null.
                updateStationLabels()
            }
        }
    }

    /**
     * Reads the lazy delegate, so the view model is created the first time lazyLoadData or
     * createObserver touches it.
     */
    private val weatherViewModel: BusLineWeatherViewModel
        get() = weatherViewModelLazy.value



    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        configureWebView()
    }

    override fun lazyLoadData() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        val address: Any? = MapHelper.instance.address
        // If the helper has no address yet, Kotlin's toString on a null value shows the text
        // "null".
        mViewBind.t.text = address.toString()
        loadMapPage()
        // Weather is requested only when a location is known. The two lambdas passed do nothing,
        // so the result reaches the screen only through the LiveData observed in createObserver.
        if (MapHelper.instance.location != null) {
            MapHelper.instance.location?.let { location ->
                val adcode = location.address.adcode
                weatherViewModel.fetchCurrentWeather(adcode.toString(), { }, { })
            }
        }
        val params: ArrayMap<String, String> = arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), params)
    }

    private fun configureWebView() {
        // If the binding yields null here, the settings, the client and the bridge are all skipped
        // without error.
        mViewBind.C?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            allowContentAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // This mode blocks http resources on an https page, and the setter exists only
                // from Lollipop on.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
        }
        mViewBind.C?.webViewClient = MapWebViewClient()
        // Page script reaches the bridge under the decoded name, and it can call only the methods
        // marked @JavascriptInterface.
        mViewBind.C?.addJavascriptInterface(StationBridge(), StringDecoder.decode("", ""))
    }

    private fun loadMapPage() {
        val apiKey = StringDecoder.decode("", "")
        // Removes every occurrence of the decoded substring from the city name before the name
        // goes into the URL.
        val city = MapHelper.instance.city.replace(StringDecoder.decode("", ""), "")
        loadRouteUrl(apiKey, city)
    }

    /**
     * Nothing runs when a load finishes; the station list arrives only when the page calls the
     * bridge.
     */
    class MapWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
        }
    }

    private fun loadRouteUrl(apiKey: String, city: String) {
        try {
            val template = StringDecoder.decode("", "")
            // Both values are URL-encoded before substitution, so a space or an & cannot split the
            // query. An unknown charset name throws UnsupportedEncodingException, which is
            // printed, and the current page stays as it is.
            val encodedKey = URLEncoder.encode(apiKey, StringDecoder.decode("", ""))
            val encodedCity = URLEncoder.encode(city, StringDecoder.decode("", ""))
            // The template's two placeholders are filled in order: the key first, then the city.
            val finalUrl = String.format(template, encodedKey, encodedCity)
            mViewBind.C?.loadUrl(finalUrl)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        with(mViewBind) {
            // setOnclickNoRepeat suppresses quick repeat taps on these five views, and the when
            // picks the branch by which view was tapped.
            setOnclickNoRepeat(p, x, w, s, v) { view ->
                when (view) {
                    // Swap example: start "A" and end "B" become start "B" and end "A". An empty
                    // side is swapped too.
                    p -> {
                        val temp = startStation
                        startStation = endStation
                        endStation = temp
                        updateStationLabels()
                    }
                    // Clears both stations and reloads the page, so any route drawn on it is
                    // discarded as well.
                    s -> {
                        startStation = ""
                        endStation = ""
                        updateStationLabels()
                        loadMapPage()
                    }
                    x -> {
                        activity?.also { act ->
                            SubwayStationSelectActivity.start(act, beansMutable, 0, stationSelectLauncher)
                        }
                        val props = arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", ""))
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), props)
                    }
                    w -> {
                        activity?.also { act ->
                            SubwayStationSelectActivity.start(act, beansMutable, 1, stationSelectLauncher)
                        }
                        val props = arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", ""))
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), props)
                    }
                    v -> {
                        // Both ends must be set. Otherwise a toast is shown and nothing is sent to
                        // the page.
                        if (TextUtils.isEmpty(startStation) || TextUtils.isEmpty(endStation)) {
                            ToastUtils.showShort(StringDecoder.decode("", ""))
                            return@setOnclickNoRepeat
                        }
                        val jsTemplate = StringDecoder.decode("", "")
                        // Each name is escaped before it goes into the script template, so a quote
                        // or a newline in a name cannot end the string literal and change the
                        // script.
                        val navJs = String.format(jsTemplate, escapeJsString(startStation), escapeJsString(endStation))
                        C.evaluateJavascript(navJs) { }
                        val navProps = arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", ""))
                        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), navProps)
                    }
                }
            }
        }
    }

    /**
     * The start name goes to x and the end name to w, the same views whose clicks open the picker.
     */
    private fun updateStationLabels() {
        mViewBind.x?.text = startStation
        mViewBind.w?.text = endStation
    }

    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length + 16)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '`' -> sb.append("\\`")
                '$' -> sb.append("\\u0024")
                '<' -> sb.append("\\u003C")
                '>' -> sb.append("\\u003E")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> if (c < ' ') sb.append(String.format("\\u%04X", c.code)) else sb.append(c)
            }
        }
        return sb.toString()
    }

    override fun createObserver() {
        // Observed with this fragment as the lifecycle owner. The chain takes the first weather
        // info and its first detail, so a null bean, or an empty list at either level, renders
        // nothing.
        weatherViewModel.weatherLiveData.observe(this) { bean ->
            bean?.weatherInfos?.takeIf { it.isNotEmpty() }?.get(0)?.details?.takeIf { it.isNotEmpty() }?.get(0)?.apply {
                val tempValue = temperature
                WeatherHelper.Companion.instance.getWeatherText(weatherIndex?.toInt())
                val windValue = windDirection
                val humidityValue = humidity
                // A null index falls back to 0 when choosing the icon.
                val iconRes = WeatherHelper.Companion.instance.getWeatherIcon(weatherIndex?.toInt() ?: 0)
                // The value is converted to a double and truncated toward zero, so 23.7 becomes
                // "23" and a null value gives the text "null".
                val tempText = (tempValue?.toDouble()?.toInt()).toString()
                mViewBind.q?.setImageResource(iconRes)
                mViewBind.z?.text = StringDecoder.decode("", "") + humidityValue
                mViewBind.A?.text = tempText + StringDecoder.decode("", "")
                mViewBind.B?.text = StringDecoder.decode("", "") + windValue
            }
        }
    }

    override fun onPause() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        super.onPause()
    }

    override fun onResume() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        super.onResume()
    }

    override fun onDestroyView() {
        // The page is destroyed while the binding can still be reached, before the superclass
        // tears down the view.
        mViewBind.C?.destroy()
        super.onDestroyView()
    }

    // Callbacks invoked by the map page's JavaScript
    inner class StationBridge {
        @JavascriptInterface
        fun onStationNamesReceived(value: String) {
            // called on the web view's script thread: the list and the view are set on the main thread
            val beans = GsonUtils.fromJson(value, object : TypeToken<ArrayList<SubwayStationBean>>() {}.type) as ArrayList<SubwayStationBean>
            // If the fragment is detached, activity is null and the received list is dropped.
            activity?.runOnUiThread {
                beansMutable = beans
                LogUtils.d(tag, StringDecoder.decode("", "") + beansMutable)
                // r is shown only when at least one station was received.
                mViewBind.r.visibility = if (beansMutable.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

        /**
         * The route-planned callback ignores its argument.
         */
        @JavascriptInterface
        fun onRoutePlanned(description: String?) {
        }
    }
}
