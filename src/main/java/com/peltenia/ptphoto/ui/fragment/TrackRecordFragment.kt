/*
 * Shows the saved track records and lets the user start a new recording, with a location
 * permission check first. onResume reloads the records from BusLineSearchRecordViewModel each
 * time, then either fills the adapter or shows the empty view p. Tapping v checks two permissions.
 * If they are missing, a tips dialog offers to request them through permissionLauncher or to
 * record anyway. The permission result dismisses the dialog kept in permissionDialog, reports the
 * outcome by toast and analytics, and then starts BusLineTrackGenerateActivity whatever the
 * outcome. Tapping a record that has via points opens its detail screen.
 */
package com.peltenia.ptphoto.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.data.model.bean.TrackRecordBean
import com.peltenia.ptphoto.databinding.FragmentRouteNavTrackRecordBinding
import com.peltenia.ptphoto.ui.activity.BusLineTrackDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineTrackGenerateActivity
import com.peltenia.ptphoto.ui.adapter.TrackRecordAdapter
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PagLoadingDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import com.hjq.permissions.XXPermissions
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class TrackRecordFragment : BaseFragment1<BaseViewModel, FragmentRouteNavTrackRecordBinding>() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")
    }

    /**
     * Obtained through viewModels(), so it is scoped to this fragment's own ViewModelStore and
     * survives configuration changes with it.
     */
    private val viewModel: BusLineSearchRecordViewModel by viewModels()
    private val logTag = TrackRecordFragment::class.java.simpleName
    /**
     * Kept so that onPermissionResult can dismiss the description dialog shown during the system
     * prompt; it stays null until the user chooses to authorize, and the safe call then skips the
     * dismiss.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null


    /**
     * Built lazily on first use in initRecyclerView, and falls back to the application context
     * when the fragment has no context.
     */
    private val recordAdapter by lazy {
        TrackRecordAdapter(context ?: YoYoApplication.getInstance())
    }
    
    /**
     * 是否从Tab进入
     */
    private val isTab: Boolean by lazy {
        // Defaults to true both when there are no arguments and when the key is absent, so the
        // fragment acts as a tab unless an argument says otherwise.
        arguments?.getBoolean(StringDecoder.decode("", ""), true) ?: true
    }



    private val loadingDialog: PagLoadingDialog by lazy {
        PagLoadingDialog(
            activity,
            R.layout.custom_center_toast_bus_line_loading,
            0
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        
        // 从Tab进入时隐藏返回按钮
        mViewBind.r.setVisibility(if (isTab) View.GONE else View.VISIBLE)
        
        // 初始化RecyclerView
        initRecyclerView()
        
        // 初始化按钮点击事件
        initOnClickListener()
    }

    /**
     * Only logs and sends one analytics event; the record list is loaded in onResume, not here.
     */
    override fun lazyLoadData() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        
        val bizParams = arrayMapOf(
            StringDecoder.decode("", "") to StringDecoder.decode("", "")
        )
        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), bizParams)
    }

    /**
     * Reloading on every resume, rather than once, picks up records that changed while another
     * screen was in front.
     */
    override fun onResume() {
        super.onResume()
        // 每次页面可见时更新轨迹列表
        updateRecordList()
    }

    override fun onPause() {
        LogUtils.d(logTag, StringDecoder.decode("", ""))
        super.onPause()
    }
    
    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        val recyclerView = mViewBind.s
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = recordAdapter
        
        // 设置Adapter点击事件
        recordAdapter.setListener(object : TrackRecordAdapter.ItemClickListener {
            override fun onItemClick(position: Int, bean: TrackRecordBean, holder: TrackRecordAdapter.RecordHolder) {
                // A record whose via-point list is empty ignores the click, so only records with
                // points open the detail screen.
                val viaPoiList = bean.viaPoiList
                if (viaPoiList.isNotEmpty()) {
                    // activity is null once the fragment is detached, and in that case the click
                    // is dropped.
                    activity?.let { act ->
                        BusLineTrackDetailActivity.start(act, viaPoiList as ArrayList)
                    }
                }
            }
        })
    }
    
    /**
     * 初始化点击事件
     */
    private fun initOnClickListener() {
        mViewBind.apply {
            // One shared handler serves both r and v and branches on the view that was clicked.
            setOnclickNoRepeat(r, v) { view ->
                when (view) {
                    r -> {
                        // 返回按钮点击
                        activity?.finish()
                    }
                    v -> {
                        // 记录按钮点击 - 检查位置权限
                        if (!checkLocationPermission()) {
                            // 位置权限未同意，显示权限提示弹窗
                            showLocationPermissionTips()
                            // Returning here leaves the start of recording to the tips dialog's
                            // callbacks, so startTrackGenerate is not reached twice from this tap.
                            return@setOnclickNoRepeat
                        }
                        // 位置权限已同意，直接开始记录轨迹
                        startTrackGenerate()
                    }
                }
            }
        }
    }
    
    /**
     * 位置权限申请启动器
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionResult(permissions)
    }
    
    /**
     * 检查是否有位置权限
     */
    private fun checkLocationPermission(): Boolean {
        // Returns true only when both named permissions are granted; requireContext throws if the
        // fragment is detached.
        return XXPermissions.isGranted(
            requireContext(),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }
    
    /**
     * 权限申请结果回调
     */
    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        // 关闭权限说明弹窗
        permissionDialog?.dismiss()
        
        // An empty map counts as denied, because all() on an empty collection is true; for example
        // {A=true, B=false} gives false, {A=true, B=true} gives true, and {} gives false.
        val isAllGranted = permissions.isNotEmpty() && permissions.values.all { it }

        if (isAllGranted) {
            // 添加日志
            AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
        } else {
            // 检查是否点击了"不再询问"
            val shouldShowRationale = activity?.let {
                // A true result selects the first toast text and a false result selects the
                // second; a null activity falls back to false.
                XXPermissions.isPermanentDenied(
                    it,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            } ?: false

            ToastUtils.showShort(
                 if (shouldShowRationale) {
                     StringDecoder.decode("", "")
                 } else {
                     StringDecoder.decode("", "")
                 }
            )
            // 添加日志
            AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
        }
        
        // 自动开始记录轨迹（不区分同意或拒绝）
        startTrackGenerate()
    }
    
    /**
     * 显示位置权限提示弹窗
     */
    private fun showLocationPermissionTips() {
        // In the callback, type 1 shows the description dialog and launches the system request;
        // any other value starts recording at once and shows a toast.
        LocationPermissionTipsDialog(requireContext()){
            type ->
            if(type==1){
                // 去授权
                val dialog = PermissionDescriptionDialog(
                    requireContext(),
                    arrayListOf(1)
                )
                // Stored before the launch so that the asynchronous result callback can close this
                // dialog after the system prompt is answered.
                permissionDialog = dialog
                dialog.show()
                // The result arrives later in onPermissionResult, which starts recording itself,
                // so this branch does not call startTrackGenerate.
                permissionLauncher.launch(
                    arrayOf(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                )
                
                val bizParams = arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), bizParams)
            }else{
                // 直接开始记录
                startTrackGenerate()
                ToastUtils.showShort(StringDecoder.decode("", ""))
                
                val bizParams = arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
                AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), bizParams)
            }


        }.show()
        
        // Sent as soon as the tips dialog is shown, whatever the user picks later; each choice
        // then sends its own event.
        val bizParams = arrayMapOf(
            StringDecoder.decode("", "") to StringDecoder.decode("", "")
        )
        AnalyticsUtil.trackEventWithParams(StringDecoder.decode("", ""), bizParams)
    }


    /**
     * 开始记录轨迹
     * 跳转到轨迹生成页面
     */
    private fun startTrackGenerate() {
        // Reached from the v click when permission is already held, from the tips dialog's
        // non-authorize branch, and after every permission result.
        BusLineTrackGenerateActivity.start()
    }
    
    /**
     * 更新轨迹记录列表
     * 从ViewModel获取轨迹列表并刷新UI
     */
    private fun updateRecordList() {
        // A null or empty result only makes p visible; otherwise the adapter's items are replaced
        // and p is hidden.
        val trackRecords = viewModel.loadTrackRecords()
        if (trackRecords.isNullOrEmpty()) {
            mViewBind.p.visibility = View.VISIBLE
        }else{
            recordAdapter.replaceItems(trackRecords)
            mViewBind.p.visibility = View.GONE
        }
    }
}
