/*
 * Shows the subway stations passed in by the caller and returns the tapped station's name and the
 * caller's type as the activity result. Callers launch it through SubwayStationNavigator.start
 * with an ActivityResultLauncher, and the stations and type are read lazily from the intent the
 * first time initView uses them. Tapping a station sets RESULT_OK with both values and finishes.
 * The back icon, the reselect button and the hardware back key close the screen without setting a
 * result.
 */
package com.peltenia.ptphoto.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.data.model.bean.SubwayStationBean
import com.peltenia.ptphoto.databinding.ActivitySubwayStationSelectBinding
import com.peltenia.ptphoto.ui.adapter.BusLineSubwayStationSelectAdapter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class SubwayStationSelectActivity : BaseActivity1<BaseViewModel, ActivitySubwayStationSelectBinding>() {
    override fun createObserver() {}

    val TAG = SubwayStationSelectActivity::class.java.simpleName

    private val selectAdapter by lazy { BusLineSubwayStationSelectAdapter(applicationContext) }

    /**
     * A missing extra gives an empty list, so the adapter shows nothing instead of failing.
     */
    val stations: ArrayList<SubwayStationBean> by lazy {
        intent.getParcelableArrayListExtra<SubwayStationBean>(StringDecoder.decode("", ""))
            ?: arrayListOf()
    }

    /**
     * Defaults to 0 when the extra is absent. A value of 0 picks the first subtitle and any other
     * value picks the second, and the same number is sent back in the result.
     */
    val type by lazy {
        intent.getIntExtra(StringDecoder.decode("", ""), 0)
    }

    private fun initListener() {
        mViewBind.apply {

            // Both buttons only finish, so neither sets a result and the caller receives
            // RESULT_CANCELED.
            setOnclickNoRepeat(
                backIcon,
                reselectButton
            )
            {

                if (it == backIcon) {
                    finish()
                } else if (it == reselectButton) {
                    finish()
                }
            }

        }

    }

    override fun initView(savedInstanceState: Bundle?) {

        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        mViewBind.subtitleText.text = if (type == 0) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }

        val rv = mViewBind.recyclerView
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = selectAdapter


        selectAdapter.setStations(stations)

        selectAdapter.setListener(object : BusLineSubwayStationSelectAdapter.OnStationSelectListener {
            override fun onStationClick(
                position: Int,
                station: SubwayStationBean,
                holder: BusLineSubwayStationSelectAdapter.MyHolder
            ) {
                // A fresh Intent carries only the station name and the type back to the launcher's
                // callback in the caller.
                val intent = Intent()
                intent.putExtra(
                    StringDecoder.decode("", ""), station.name
                )
                intent.putExtra(
                    StringDecoder.decode("", ""), type
                )
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        )

        initListener()
    }


    companion object SubwayStationNavigator {

        // 启动 Activity
        fun start(
            activity: Activity,
            stations: ArrayList<SubwayStationBean>,
            type: Int,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val intent = Intent(activity, SubwayStationSelectActivity::class.java)
            // The stations travel as a parcelable list, so SubwayStationBean has to be Parcelable
            // for this extra to be written.
            intent.putParcelableArrayListExtra(StringDecoder.decode("", ""), stations)
            intent.putExtra(StringDecoder.decode("", ""), type)

            launcher.launch(intent)
        }

        @JvmField
        val EXTRA_SELECT_STATIONS = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_SEARCH_TYPE = StringDecoder.decode("", "")
    }


    /**
     * The back key clicks backIcon, whose handler finishes the screen, and super.onKeyDown is
     * still called and its result returned.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                mViewBind?.backIcon?.performClick()
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
