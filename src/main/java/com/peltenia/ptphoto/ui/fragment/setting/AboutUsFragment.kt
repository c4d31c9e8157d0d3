/*
 * Shows the about screen with the app name, a version label and an about text, and a back control
 * that closes it. Tapping the version area five times within five seconds opens an
 * OpenAboutMySettingDialog, which is created once and reused. Its callback shows a toast of
 * channel, device and network details. When the dialog's result is true, the callback also reveals
 * two views that initView hides, and one of them then calls collectDeviceInfo on click.
 */
package com.peltenia.ptphoto.ui.fragment.setting

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.elvetor.yyplat.util.NetworkUtils2
import com.xzy.gjcxfwzs.R
import com.yy.common.safe.InitModeUtil
import com.yy.common.safe.XiaobaiSaveSpUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.KeyValueStore
import com.peltenia.ptphoto.app.util.SoundPlayer
import com.peltenia.ptphoto.commonfunction.antifraud.DeviceInfo
import com.peltenia.ptphoto.commonfunction.notification.NotificationPrefs
import com.peltenia.ptphoto.databinding.FragmentAboutUsBinding
import com.peltenia.ptphoto.ui.activity.AboutActivity2
import com.peltenia.ptphoto.ui.widget.dialog.OpenAboutMySettingDialog
import com.peltenia.ptphoto.utils.AdConfigManager
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.AppConfig
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick
import kotlin.math.abs

/**
 *  关于我们界面
 */
class AboutUsFragment : BaseFragment1<BaseViewModel, FragmentAboutUsBinding>() {
    // 读取设备标识与渠道信息，并调用 InitModeUtil
    private fun collectDeviceInfo() {
        // This method is reached only from the click listener on mViewBind.s, which is set once
        // the dialog reports true.
        var context = YoYoApplication.getInstance()
        val deviceID =
            NetworkUtils2.getDeviceId(context)
        val oaid = YoYoApplication.getInstance().getOAID()
        var MAC = NetworkUtils2.getMacAddress(context)
        val channelType = AppConfig.getChannelType()
        val versionCode = AppConfig.getVersionCode()
        var id = InitModeUtil.getInstance().applyMode()
    }

    /**
     * Counts the taps in the current five-second window and is reset to 0 when the dialog opens.
     */
    private var clickCount = 0
    /**
     * Marks the start of the window and is not moved by taps inside it, so all five taps must fall
     * within five seconds of the first.
     */
    private var lastClickTime = 0L

    /**
     * The dialog is built on first use and kept, so later triggers show the same dialog and
     * callback.
     */
    private var aboutDialog: OpenAboutMySettingDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        val appName = context?.resources?.getString(R.string.app_name)
        mViewBind.r.text = appName
        val packageName = StringDecoder.decode("", "") + AppUtils.getAppVersionName()
        mViewBind.w.text = packageName
        // The app name fills both format arguments of about_us_content.
        mViewBind.t.text = context?.resources?.getString(R.string.about_us_content, appName, appName)
        arrayOf(mViewBind.o).setOnclick {
            // When the host is AboutActivity2 the whole activity is finished; in any other host
            // the navigation controller pops this destination.
            if (mActivity is AboutActivity2) {
                mActivity?.finish()
            } else {
                nav().navigateUp()
            }
            SoundPlayer.playSound(4)
        }



        //版本信息 点击创建弹窗 - 五秒内连续点击五次，否则重新计数
        arrayOf(mViewBind.p).setOnclick {
            val currentTime = System.currentTimeMillis()
            // A gap over 5000 ms in either direction starts a new window with this tap counted as
            // 1. That includes the very first tap, because lastClickTime starts at 0.
            if (abs(currentTime - lastClickTime) > 5000) {
                clickCount = 1
                lastClickTime = currentTime
            } else {
                clickCount++
            }
            // For example, taps at 0, 1.2, 2.5, 3.9 and 4.8 s give counts 1 to 5 and open the
            // dialog. A tap at 5.1 s in a window opened at 0 starts over at 1.
            if (clickCount >= 5) {
                // 连续点击5次，执行相应操作
                clickCount = 0
                showAboutDialog()
            }
        }

        // Both views stay hidden until the dialog callback receives true.
        mViewBind.v.visibility = View.GONE
        mViewBind.s.visibility = View.GONE
    }


    private fun showAboutDialog() {
        //// 连续点击5次，执行后续操作
        if (aboutDialog == null) {
            // requireContext throws if the fragment is not attached to a context.
            aboutDialog = OpenAboutMySettingDialog(requireContext(), object :
                OpenAboutMySettingDialog.ResultCallback {
                override fun onResult(ok1: Boolean) {
                    // 以 Toast 显示设备与渠道信息
                    val yoyoApplication = YoYoApplication.getInstance()
                    var wifiip = NetworkUtils2.getIpAddress(yoyoApplication)
                    if ("" == wifiip) wifiip = ""
                    val buildTime = resources?.getString(R.string.client_build_time)
                    // Builds one line that interleaves decoded labels with the channel type,
                    // channel id, attribution source, model, IP, MAC, a stored value, OAID and the
                    // XiaobaiSaveSpUtils status.
                    val builder = StringBuilder()
                        .append(StringDecoder.decode("", ""))
                        .append(AppConfig.getChannelType())
                        .append(StringDecoder.decode("", ""))
                        .append(StringDecoder.decode("", ""))
                        .append(StringDecoder.decode("", ""))
                        .append(AnalyticsUtil.getChannelId())
                        .append(StringDecoder.decode("", ""))
                        .append(AdConfigManager.getInstance().attributeSource)
                        .append(StringDecoder.decode("", ""))
                        .append(android.os.Build.MODEL)  //机型
                        .append(StringDecoder.decode("", ""))
                        .append(wifiip)    //网络
                        .append(StringDecoder.decode("", ""))
                        .append(NetworkUtils2.getMacAddress(yoyoApplication))    //MAC地址
                        .append(StringDecoder.decode("", ""))
                        .append(KeyValueStore.getString(StringDecoder.decode("", "")))
                        .append(StringDecoder.decode("", ""))
                        .append(YoYoApplication.getInstance().getOAID())
                        .append(StringDecoder.decode("", ""))
                        .append(XiaobaiSaveSpUtils.getmInstance().setStatus())    //状态
                        .append(if (NotificationPrefs.getPrefLong(yoyoApplication) > 0) {
                            // A positive NotificationPrefs value appends just one decoded label.
                            // Otherwise the tail holds a connectivity label, DeviceInfo's version
                            // code and the build time.
                            StringDecoder.decode("", "")
                        } else {
                            StringDecoder.decode("", "") + (if (NetworkUtils2.isNetworkConnected(yoyoApplication)) {
                                StringDecoder.decode("", "")
                            } else {
                                StringDecoder.decode("", "")
                            }) + StringDecoder.decode("", "") + DeviceInfo.getVersionCode() + StringDecoder.decode("", "") + buildTime
                        })   //构建时间
                    ToastUtils.showShort("" + builder)
                    if (ok1) {   //设置显示两个控件 和 set点击
                        // The status is read again for each branch. The values 3, 4 and 5 each
                        // pick their own text, and any other value gets the last one.
                        if (XiaobaiSaveSpUtils.getmInstance().setStatus() == 3) {
                            mViewBind.v.text = (StringDecoder.decode("", ""))
                        } else if (XiaobaiSaveSpUtils.getmInstance().setStatus() == 4) {
                            mViewBind.v.text = (StringDecoder.decode("", ""))
                        } else if (XiaobaiSaveSpUtils.getmInstance().setStatus() == 5) {
                            mViewBind.v.text = (StringDecoder.decode("", ""))
                        } else {
                            mViewBind.v.text = (StringDecoder.decode("", ""))
                        }
                        // This listener is set again each time the callback gets true, replacing
                        // the one before.
                        mViewBind.s.setOnClickListener {
                            collectDeviceInfo()
                        }
                        mViewBind.v.visibility = View.VISIBLE
                        mViewBind.s.visibility = View.VISIBLE
                    }
                }
            })
        }
        aboutDialog?.show()
    }
}
