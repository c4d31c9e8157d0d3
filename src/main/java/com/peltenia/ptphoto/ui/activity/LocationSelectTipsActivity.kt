/*
 * Gates entry to the main screen on two runtime permissions whose names come from StringDecoder.
 * Tapping the select button checks XXPermissions.isGranted, and if both permissions are held it
 * opens MainActivity at once. Otherwise it shows LocationPermissionTipsDialog, and only an accept
 * (result 1) shows PermissionDescriptionDialog and starts the system request through
 * permissionLauncher. The launcher callback dismisses that dialog, then either navigates or shows
 * a toast that depends on whether the denial is permanent. permissionDialog is the only state
 * shared between the click path and the callback, and a second button opens LocalActivity with no
 * permission check.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import com.blankj.utilcode.util.ToastUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityLocationSelectTipsBinding
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.utils.AnalyticsUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.startNewActivity
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import com.hjq.permissions.XXPermissions

class LocationSelectTipsActivity : BaseActivity1<BaseViewModel, ActivityLocationSelectTipsBinding>() {
    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires; registering it later, for example inside
     * the click handler, would throw. The callback receives a map with one boolean per requested
     * permission.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            permissionDialog?.dismiss()
            // 全部权限都已授予（结果为空时同样视为通过）
            if (result.all { it.value }) {
                // Navigation happens only when every entry is granted, so a partial grant such as
                // one of the two permissions goes to the else branch.
                navigateToMain()
                /* 埋点代码 - 开始 */
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
                /* 埋点代码 - 结束 */
            } else {
                // Tells a permanent denial, where the system prompt will no longer appear, apart
                // from an ordinary denial so the two toasts can differ; the analytics event after
                // this if/else fires in both cases.
                if (XXPermissions.isPermanentDenied(
                        this,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                ) {
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                } else {
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                }
                /* 埋点代码 - 开始 */
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
                /* 埋点代码 - 结束 */
            }
        }
    /**
     * Set just before the request is launched and read in the launcher callback to dismiss the
     * dialog; the callback can refer to it even though it is declared after the launcher, because
     * the callback only runs after construction has finished.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null
    
    override fun initView(savedInstanceState: Bundle?) {
        // 状态栏样式设置
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true)
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(this)
        
        // clickNoRepeat filters rapid repeated taps, and the analytics event at the end of this
        // block fires on every accepted tap, whichever branch ran.
        mViewBind.tvSelectLocation.clickNoRepeat{
            // 检查权限状态
            val hasLocationPermission = XXPermissions.isGranted(
                this, 
                StringDecoder.decode("", ""), 
                StringDecoder.decode("", "")
            )
            
            if (!hasLocationPermission) {
                // 如果权限未开启，显示权限申请弹窗
                LocationPermissionTipsDialog(this) { result ->
                    if (result == 1) {
                        // The description dialog is shown before launch so it stays on screen
                        // behind the system prompt until the callback dismisses it.
                        permissionDialog = PermissionDescriptionDialog(this, arrayListOf(1))
                        permissionDialog?.show()
                        permissionLauncher.launch(
                            arrayOf(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                        )
                        /* 埋点代码 - 开始 */
                        AnalyticsUtil.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                        /* 埋点代码 - 结束 */
                    } else {
                        // Any dialog result other than 1 ends here with a toast, and no permission
                        // request is made.
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                        /* 埋点代码 - 开始 */
                        AnalyticsUtil.trackEventWithParams(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                        /* 埋点代码 - 结束 */
                    }
                }.show()
                /* 埋点代码 - 开始 */
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
                /* 埋点代码 - 结束 */
            } else {
                // 如果权限已开启，直接跳转到主页面
                navigateToMain()
                /* 埋点代码 - 开始 */
                AnalyticsUtil.trackEventWithParams(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
                /* 埋点代码 - 结束 */
            }
            /* 埋点代码 - 开始 */
            AnalyticsUtil.trackEventWithParams(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
            /* 埋点代码 - 结束 */
        }

        // Opens LocalActivity directly, with no permission check on this path.
        mViewBind.tvLocal.clickNoRepeat{
            startNewActivity(LocalActivity::class.java,true)
        }
        /* 埋点代码 - 开始 */
        AnalyticsUtil.trackEventWithParams(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
        /* 埋点代码 - 结束 */
    }
    
    /**
     * 导航到主页面
     */
    private fun navigateToMain() {
        // Called from both the already-granted click path and the all-granted callback path, so
        // each route to the main screen goes through here.
        startNewActivity(MainActivity::class.java,true)
    }
}
