/*
 * Combines location fixes with orientation-sensor readings to drive a map's my-location marker.
 * startLocationUpdates must run first, because it registers the sensor listener and attaches the
 * option and listener to the location client. requestLocation then either replays a cached valid
 * location or starts the client. Each fix stops the client, is copied into the MapHelper and
 * SelectCityHelper singletons and into this class's position fields, and is posted to
 * locationLiveData. The sensor listener reads those fields to build MyLocationData with the
 * current heading. destroy stops the client and unregisters both listeners.
 */
package com.peltenia.ptphoto.viewmodel.state

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.MyLocationData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.getYoYoApplication
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.hjq.permissions.XXPermissions
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class BusLineLocationViewModel : BaseViewModel() {

    /**
     * Set on every sensor event, even when nothing is published, so the threshold compares
     * consecutive readings rather than the last published heading.
     */
    private var lastAzimuth = 0.0
    var direction = 0f

    //把方向和位置信息组装成一个定位数据
    private var locationData: MyLocationData? = null
    /**
     * These three fields are written by updateLocation and read by the sensor listener. They stay
     * at zero until the first fix, so a marker built before then sits at 0,0.
     */
    private var accuracy = 0f
    private var latitude = 0.0
    private var longitude = 0.0

    val locationLiveData = MutableLiveData<BDLocation>()
    val locationDataLiveData = MutableLiveData<MyLocationData>()

    /**
     * Lazy single instance, so registerLocationListener and unRegisterLocationListener receive the
     * same object.
     */
    private val locationListener: LocationListener by lazy { LocationListener() }

    private val locationClient: LocationClient by lazy { LocationClient(YoYoApplication.getAppContext()) }
    /**
     * The scan span is 1000 * 20 = 20,000 ms. Each received fix stops the client, though, so a
     * repeat request happens only if the client is started again.
     */
    private val locationClientOption: LocationClientOption by lazy {
        LocationClientOption().apply {
            //设置定位模式：高精度
            setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)

            //设置返回经纬度坐标类型
            setCoorType(StringDecoder.decode("", ""))

            //设置发起定位请求的间隔，单位ms
            setScanSpan(1000 * 20)

            //开启gps
            setOpenGps(true)

            //需要地址信息
            setIsNeedAddress(true)
        }
    }

    /**
     * 处理定位结果，更新地图和城市信息
     */
    private fun updateLocation(location: BDLocation) {
        LogUtils.d(TAG, StringDecoder.decode("", "") + location)

        MapHelper.instance.location = location

        // The local fields take the raw values even when they equal Double.MIN_VALUE; only the
        // MapHelper copies below skip that value.
        latitude = location.latitude
        longitude = location.longitude
        accuracy = location.radius

        // A null or non-numeric cityCode becomes 0; for example, "131" becomes 131.
        MapHelper.instance.locationMode = location.cityCode?.toIntOrNull() ?: 0
        //纬度
        if (location.latitude != Double.MIN_VALUE) {
            MapHelper.instance.latitude = location.latitude
        }
        //经度
        if (location.longitude != Double.MIN_VALUE) {
            MapHelper.instance.longitude = location.longitude
        }
        location.address?.let {
            MapHelper.instance.street = it.town + it.street
        }
        //城市
        MapHelper.instance.city = location.city ?: StringDecoder.decode("", "")
        // The district is preferred; when it is null or empty, the town is used instead.
        var town = location.district
        if (TextUtils.isEmpty(town)) {
            town = location.town
        }
        MapHelper.instance.address = town

        // A non-empty city is saved, and the watcher shows the helper's current city name.
        // Otherwise the watcher gets a fixed placeholder value.
        if ((location.city?.length ?: 0) > 0) {
            SelectCityHelper.instance.saveCity(
                1,
                java.lang.String.valueOf(location.city),
                null
            )
            getYoYoApplication().mWatcher.value =
                SelectCityHelper.instance.getCurrentCityName().toString()
        } else {
            getYoYoApplication().mWatcher.value = StringDecoder.decode("", "")
        }
    }

    inner class LocationListener : BDAbstractLocationListener() {
        /**
         * Null fixes are ignored. stopLocation runs before processing, so each start yields at
         * most one handled fix. An exception in updateLocation is printed and leaves
         * locationLiveData unchanged.
         */
        override fun onReceiveLocation(location: BDLocation?) {
            if (null == location) {
                return
            }
            try {
                LogUtils.d(TAG, StringDecoder.decode("", "") + location)
                stopLocation()
                updateLocation(location)
                locationLiveData.value = location
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Privacy consent is set before the lazy client is first touched in the let below, so the
     * client is constructed after consent.
     */
    fun startLocationUpdates() {
        //同意隐私政策
        LocationClient.setAgreePrivacy(true)
        sensorManager.registerListener(
            sensorListener,
            sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_UI
        )
        locationClient.let {
            it.locOption = locationClientOption
            it.registerLocationListener(locationListener)
        }
    }

    /**
     * Throws NullPointerException if the system service lookup returns null, so the first access
     * fails loudly rather than leaving the field null.
     */
    private val sensorManager: SensorManager by lazy {
        (YoYoApplication.getAppContext()
            .getSystemService(StringDecoder.decode("", ""))
            ?: throw NullPointerException(StringDecoder.decode("", ""))) as SensorManager
    }
    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            event?.let {
                try {
                    val x: Float = it.values[0]
                    // Example: readings of 10.0 then 11.5 publish a new heading, while 10.0 then
                    // 10.6 do not.
                    if (Math.abs(x - lastAzimuth) > 1) {
                        direction = x
                        locationData =
                            MyLocationData.Builder()
                                .accuracy(accuracy)
                                .direction(direction)
                                .latitude(latitude)
                                .longitude(longitude)
                                .build()
                        locationDataLiveData.value = locationData
                    }
                    lastAzimuth = x.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }
    }

    /**
     * Stops the client before detaching the listener, so no fix arrives mid-teardown.
     */
    fun destroy() {
        stopLocation()
        locationClient.unRegisterLocationListener(locationListener)
        sensorManager.unregisterListener(sensorListener)
    }

    /**
     * 请求定位
     */
    fun requestLocation() {
        // A valid cached location is replayed without starting the client.
        if (MapHelper.instance.isLocationValid()) {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
            locationLiveData.value = MapHelper.instance.location
            return
        } else {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
        }
        // Both branches start the client; the permission result only changes which message is
        // logged.
        if (hasLocationPermission()) {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
            locationClient.start()
        } else {
            locationClient.start()
            LogUtils.d(TAG, StringDecoder.decode("", ""))
        }
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        locationClient.stop()
    }

    companion object {
        private var TAG = BusLineLocationViewModel::class.java.simpleName
    }

    /**
     * 判断是否拥有定位的权限
     */
    private fun hasLocationPermission(): Boolean {
        // Checks the two permission names together; the result is used only inside
        // requestLocation.
        return XXPermissions.isGranted(
            YoYoApplication.getAppContext(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }
}
