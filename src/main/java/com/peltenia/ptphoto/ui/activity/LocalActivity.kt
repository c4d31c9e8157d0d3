/*
 * Lets the user change the current city, either by tapping a name in one of two city lists or by
 * getting the device position through the Baidu LocationClient. Both paths call saveNewCity, set
 * appState().refreshLiveData to true, start MainActivity and finish this screen. A list tap saves
 * with type 2, and a located city saves with type 1. The location path runs from a click, through
 * a permission check and an optional launcher round trip in onPermissionResult, to
 * getCurrentLocal. That method either reuses the MapHelper cached location or starts
 * mLocationClient, whose LocationReceiver hands the fix to handleLocation. showLocalCity reads the
 * stored city from KeyValueStore and switches which views are visible.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appState
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.databinding.ActivityLocalBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.adapter.SelectCityAdapter
import com.peltenia.ptphoto.ui.holder.SelectCityHolder
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.hjq.permissions.XXPermissions
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 更改当前城市
 */
class LocalActivity : BaseActivity1<BaseViewModel, ActivityLocalBinding>() {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")
        /**
         * Launches the screen with a plain intent and no extras, because initView reads everything
         * it shows from SelectCityHelper and KeyValueStore.
         */
        fun start(context: Context) {
            val intent = Intent(context, LocalActivity::class.java)
            context.startActivity(intent)
        }
    }

    // 热门城市列表
    private var hotCities: List<String>? = null
    /**
     * Created in initView and null before it runs; the same holds for historyAdapter.
     */
    private var hotAdapter: SelectCityAdapter? = null

    // 历史城市列表
    private var historyCities: List<String>? = null
    private var historyAdapter: SelectCityAdapter? = null

    //baidu位置
    var mLocationClient: LocationClient? = null


    /**
     * Counts as granted only when the map is non-empty and every value is true. For example,
     * {A=true, B=false} gives false, and an empty map from a cancelled request also gives false.
     * The explanation dialog shown before the launch is dismissed first, whatever the outcome.
     */
    private fun onPermissionResult(activity: LocalActivity, result: Map<String, Boolean>) {
        permissionDialog?.dismiss()
        var isGranted: Boolean = result.isNotEmpty()
        for (boolean in result.values) {
            if (!boolean) {
                isGranted = false
                break
            }
        }
        if (isGranted) {
            activity?.getCurrentLocal()
        } else {
            ToastUtils.showShort(StringDecoder.decode(
                "",
                ""))
        }
    }



    /**
     * Finishes the activity only when b is true; any exception from finish is printed and not
     * rethrown.
     */
    private fun finishOnTrue(activity: LocalActivity, b: Boolean) {
        try {
            if (!b) return
            activity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }





    /**
     * Assigned just before permissionLauncher runs, so that onPermissionResult can dismiss it when
     * the result arrives.
     */
    private var permissionDialog: PermissionDescriptionDialog?=null
    /**
     * registerForActivityResult must be called before the activity reaches STARTED. Initialising
     * it as a property runs it during construction, which meets that rule.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionResult(this, result)
        }

    private fun initOnclick() {
        // One handler serves the four views, and the when block picks the branch by comparing view
        // identity.
        setOnclickNoRepeat(
            mViewBind.s, mViewBind.u,
            mViewBind.q, mViewBind.x
        ) { view ->
            when (view) {
                //返回
                mViewBind.s -> {
                    this.finish()
                }
                //点击输入框 进入 城市选择页面
                mViewBind.u -> {
                    SearchCityActivity.start(this)
                }
                //点击开启定位权限
                mViewBind.q -> {
                    // If both permissions are already held, the dialogs are skipped and locating
                    // starts at once.
                    if (XXPermissions.isGranted(
                            this,
                            StringDecoder.decode("",
                                ""),
                            StringDecoder.decode("",
                                "")
                        )) {
                        getCurrentLocal()
                    } else {
                        // 获取定位的权限
                        val dialog = LocationPermissionTipsDialog(this) { i ->
                            if (i == 1) {
                                permissionDialog =
                                    PermissionDescriptionDialog(this, arrayListOf(1))
                                permissionDialog?.show()
                                // The grant result comes back through the launcher callback into
                                // onPermissionResult, which decides whether to locate.
                                permissionLauncher.launch(
                                    arrayOf(
                                        StringDecoder.decode(
                                            "",
                                            ""
                                        ),
                                        StringDecoder.decode(
                                            "",
                                            ""
                                        )
                                    )
                                )
                            } else {
                                ToastUtils.showShort(StringDecoder.decode(
                                    "",
                                    ""))
                            }
                        }
                        dialog.show()
                    }
                }

                // This branch calls getCurrentLocal directly, with no permission check in this
                // handler.
                mViewBind.x -> {
                    getCurrentLocal()
                }
            }
        }
    }


    /**
     * Click handlers are set first, then list data and adapters, then the adapters are attached.
     * showLocalCity sets the initial visibility, and the login observer is added last.
     */
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        initOnclick()

        // 初始化选择城市数据
        val helper = SelectCityHelper.instance
        this.historyCities = helper.getPopularCityNames()
        this.hotCities = helper.getHotCities()


        // 初始化适配器
        this.historyAdapter = SelectCityAdapter(this)
        this.hotAdapter = SelectCityAdapter(this)

        // 设置点击监听（使用城市名称查找其他字段）
        this.historyAdapter?.setOnItemClickListener(object : SelectCityAdapter.SelectCityItemListener {
            // Looks up the full city record by the tapped name. If none is found, nothing is saved
            // and the screen stays open.
            override fun onItemClick(pos: Int, cityName: String, holder: SelectCityHolder) {
                // 通过名称查找完整城市信息
                val cityBean = SelectCityHelper.instance.findCityByName(this@LocalActivity, cityName)
                LogUtils.d(StringDecoder.decode(
                    "",
                    "")+cityName + StringDecoder.decode("", "")+cityBean?.cityId)
                cityBean?.let { bean ->
                    // 处理选择事件
                    this@LocalActivity.saveNewCity(2,bean.cityName)
                    // Set before MainActivity is started and this activity finishes, so the flag
                    // is already true when the next screen appears.
                    appState().refreshLiveData.value = true
                    this@LocalActivity.startActivity(
                        Intent(this@LocalActivity, MainActivity::class.java)
                    )
                    this@LocalActivity.finish()
                }
            }
        })

        this.hotAdapter?.setOnItemClickListener(object : SelectCityAdapter.SelectCityItemListener {
            override fun onItemClick(pos: Int, cityName: String, holder: SelectCityHolder) {
                val cityBean = SelectCityHelper.instance.findCityByName(this@LocalActivity, cityName)
                LogUtils.d(StringDecoder.decode(
                    "",
                    "")+cityName + StringDecoder.decode("", "")+cityBean?.cityId)
                cityBean?.let { bean ->
                    // 处理选择事件
                    this@LocalActivity.saveNewCity(2,bean.cityName)
                    appState().refreshLiveData.value = true
                    this@LocalActivity.startActivity(
                        Intent(this@LocalActivity, MainActivity::class.java)
                    )
                    this@LocalActivity.finish()
                }
            }
        })

        // A null list leaves its adapter without names; it is still attached below.
        this.historyCities?.let { this.historyAdapter?.setCityNames(it) }
        this.hotCities?.let { this.hotAdapter?.setCityNames(it) }

        mViewBind.w.adapter = historyAdapter
        mViewBind.v.adapter = hotAdapter


        showLocalCity()
        // 检查登录状态并在登录成功时关闭当前Activity
        appState().loginResult.observeInActivity(this) { isLoginSuccess ->
            this.finishOnTrue(this@LocalActivity, isLoginSuccess)
        }
    }


    // 保存选择的城市到本地
    fun saveNewCity(cityType:Int,  cityName:String) {
        // saveCity reports back through the lambda, which re-runs showLocalCity to update the
        // label. Exceptions are printed and not rethrown, so the caller continues navigating even
        // if saving fails.
        try {

            // 通过 getInstance() 获取实例
            val helper = SelectCityHelper.instance
            // 调用 saveCity 并传入回调 Lambda
            helper.saveCity(cityType,cityName) {
                this.showLocalCity()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 显示本地城市
    fun showLocalCity() {
        // Two keys are checked in order, and the first non-null, non-empty value wins. For
        // example, a stored value of "" with a fallback of "X" shows the decoded prefix plus X.
        // When both are null or empty, q is shown and o is hidden.
        try {
            // 获取存储的城市数据

            val storedCity = KeyValueStore.getString(StringDecoder.decode(
                "",
                ""))
            if (storedCity != null && storedCity.length > 0) {
                mViewBind.q.visibility = View.GONE
                mViewBind.o.visibility = View.VISIBLE
                mViewBind.A.text = StringDecoder.decode("", "") + storedCity
            } else {
                val fallbackCity = KeyValueStore.getString(StringDecoder.decode(
                    "",
                    ""))

                if (fallbackCity != null && fallbackCity.length >0) {
                    mViewBind.q.visibility = View.GONE
                    mViewBind.o.visibility = View.VISIBLE
                    mViewBind.A.text = StringDecoder.decode("", "") + fallbackCity
                } else {
                    mViewBind.q.visibility = View.VISIBLE
                    mViewBind.o.visibility = View.GONE

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 使用百度定位获取当前位置
    fun getCurrentLocal() {
        // Privacy consent is set before a LocationClient is constructed. Any earlier client is
        // stopped before it is replaced, so repeated calls do not leave two clients running.
        try {
            LocationClient.setAgreePrivacy(true)
            if (this.mLocationClient != null) {
                this.mLocationClient?.stop()
            }
            this.mLocationClient = LocationClient(this.applicationContext)
            //声明LocationClient类
            var option: LocationClientOption = LocationClientOption()

            option.setOpenGps(true); //设置是否使用gps
            option.setCoorType(StringDecoder.decode("", "")) //设置返回经纬度坐标类型

            // With a 10000 ms span the client would report every 10 seconds, but LocationReceiver
            // stops it after the first callback.
            option.setScanSpan(10000); //设置发起连续定位请求的间隔，单位ms
            option.setIsNeedAddress(true); //设置是否需要地址信息

            this.mLocationClient?.setLocOption(option)
            // Each new client gets its own receiver instance, so a stopped client's listener is
            // not reused.
            this.mLocationClient?.registerLocationListener(LocationReceiver())

            val mapHelper = MapHelper.instance
            // 判断是否有最后定位
            val isLastLocationValid = mapHelper.isLocationValid()
            // A valid cached fix goes straight to handleLocation; in that case the client built
            // above is never started.
            if (isLastLocationValid) {
                LogUtils.d(BusLineLocationViewModel::class.java.simpleName, StringDecoder.decode("", ""))
                this.handleLocation(mapHelper.location)
            } else
                this.mLocationClient?.start() // 开始定位

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 位置请求回调
     */
    private fun handleLocation(location: BDLocation?) {
        // A null location, or one without a city, saves an empty string as the type-1 city and
        // still navigates to MainActivity.
        val city = location?.city ?: ""
        //定位并保存当前城市 用该变量保存
        this.saveNewCity(1,city)
        //定位刷新
        appState().refreshLiveData.value = true
        this@LocalActivity.startActivity(
            Intent(this@LocalActivity, MainActivity::class.java)
        )
        this.finish()
    }

    /**
     * Declared inner so that it can reach mLocationClient and handleLocation on the enclosing
     * activity.
     */
    inner class LocationReceiver : BDAbstractLocationListener() {
        override fun onReceiveLocation(ptLocation: BDLocation?) {
            // These values are read only for the log message below.
            var addrStr = ptLocation?.addrStr //获取详细地址信息
            var latitude: Double? = ptLocation?.latitude //获取纬度信息
            var longitude: Double? = ptLocation?.longitude //获取经度信息
            var radius: Float? = ptLocation?.radius    //获取定位精准度


            try {
                LogUtils.d(
                    StringDecoder.decode("", ""), StringBuilder()
                        .append(StringDecoder.decode(
                            "",
                            ""))
                        .append(addrStr)
                        .append(StringDecoder.decode(
                            "",
                            ""))
                        .append(latitude)
                        .append(StringDecoder.decode(
                            "",
                            ""))
                        .append(longitude)
                        .append(StringDecoder.decode(
                            "",
                            ""))
                        .append(ptLocation?.getCity())
                        .append(StringDecoder.decode(
                            "",
                            ""))
                        .append(ptLocation?.cityCode)
                        .toString()
                )

                // Caching the fix lets the next getCurrentLocal reuse it through isLocationValid.
                // Stopping the client ends the 10-second repeat. A null fix is still cached but
                // does not trigger navigation.
                MapHelper.instance.location = ptLocation
                mLocationClient?.stop()
                ptLocation?.let { handleLocation(ptLocation) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
