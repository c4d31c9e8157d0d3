/*
 * Lets the user preview one of five font scales and write the chosen one to system settings.
 * Tapping a preset row or its dot calls updateFontScaleViews, which records the pending scale in
 * fontScale, relabels it, resizes two sample texts and highlights the matching preset. Apply
 * passes fontScale to saveFontScale, which writes it when settings can be written, or else opens a
 * settings screen with request code 1001. onActivityResult then retries with the stored scale.
 * onResume resets the preview to the configuration's current scale.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.data.model.bean.FontSettingBean
import com.peltenia.ptphoto.databinding.FragmentFontLkdzbBinding
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel
import kotlinx.android.synthetic.main.fragment_font_lkdzb.*
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import kotlin.math.max

class LkdzbFontSettingFragment :
    BaseFragment1<RankingViewModel, FragmentFontLkdzbBinding>() {


    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("", "")
    }

    /**
     * Pending scale chosen in the preview, read again by onActivityResult after the settings
     * screen returns.
     */
    private var fontScale: Float = 1.0f // 默认字体大小

    /**
     * Lazy, because the synthetic views exist only after the layout is inflated; the list order
     * gives the indices 0 to 4 that updateFontScaleViews highlights.
     */
    val fontViewBeanList: ArrayList<FontSettingBean> by lazy {
        arrayListOf(
            FontSettingBean(
                point_x1,
                tv_point_x1
            ),
            FontSettingBean(
                point_x1_2,
                tv_point_x1_2
            ),
            FontSettingBean(
                point_x1_3,
                tv_point_x1_3
            ),
            FontSettingBean(
                point_x1_5,
                tv_point_x1_5
            ),
            FontSettingBean(
                point_x1_8,
                tv_point_x1_8
            )
        )
    }

    private fun saveFontScale(
        scale: Float
    ) {
        if (canWriteSettings()) {
            // 有权限，设置字体
            try {
                // Exact Float comparison with the configuration's scale, so 1.2f matches only when
                // the configuration holds that same float.
                val currentScale = context?.resources?.configuration?.fontScale

                // When the scale is already in effect, only a toast is shown and nothing is
                // written.
                if (currentScale == scale) {

                    ToastUtils.showShort(StringDecoder.decode("", ""));
                    return
                }


                Settings.System.putFloat(
                    getActivity()?.contentResolver,
                    StringDecoder.decode("", ""),
                    scale
                )

            } catch (e: Exception) {
                // A failed write is only printed, and the user gets no message.
                e.printStackTrace()
            }
        } else {
            // 没有权限，打开设置页面
            val intent = Intent(StringDecoder.decode("", "")).apply {
                data = Uri.parse(StringDecoder.decode("", "") + getContext()?.packageName)
            }
            startActivityForResult(intent, 1001)
            // 保存当前要设置的字体大小，等权限授予后再使用
            fontScale = scale
        }

    }

    /**
     * 检查是否有修改系统设置的权限
     */
    private fun canWriteSettings(): Boolean {
        // Settings.System.canWrite exists only from API 23, so older versions are treated as
        // allowed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.System.canWrite(getContext())
        } else {
            true
        }
    }

    private fun updateFontScaleViews(scale: Float = 1.0f) {
        fontScale = scale
        tv_font_scale.let {
            // Only the five preset floats get a label; any other scale, such as a device value of
            // 1.15, shows the raw number "1.15".
            it.text = when (fontScale) {
                1.0f -> StringDecoder.decode("", "")
                1.2f -> StringDecoder.decode("", "")
                1.3f -> StringDecoder.decode("", "")
                1.5f -> StringDecoder.decode("", "")
                1.8f -> StringDecoder.decode("", "")
                else -> fontScale.toString()
            }
        }


        // Both samples are 14dp times the scale, so 1.5 gives 21dp.
        tv_font_sample1.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            14 * fontScale
        )
        tv_font_sample2.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            14 * fontScale
        )
        // An unmatched scale leaves index at 0, so the first preset is highlighted for a value
        // like 1.15.
        var index = 0
        when (fontScale) {
            1.0f -> index = 0
            1.2f -> index = 1
            1.3f -> index = 2
            1.5f -> index = 3
            1.8f -> index = 4
        }

        // The selected preset gets the blue dot and blue title, and every other preset gets a
        // white dot and gray title.
        fontViewBeanList.forEachIndexed { index1, fontSettingBean ->
            fontSettingBean.ponit.setImageResource(
                if (index == index1) R.drawable.shape_circle_6385ff_bg
                else R.drawable.shape_circle_white_bg
            )
            fontSettingBean.titleView.setTextColor(
                if (index == index1) resources.getColor(R.color.color_6385FF)
                else resources.getColor(R.color.secondColorGray)
            )
        }


    }

    override fun initView(savedInstanceState: Bundle?) {
        // The status bar placeholder is never shorter than the minimum dimension, even if BarUtils
        // reports a smaller height.
        val statusBarHeight = max(
            BarUtils.getStatusBarHeight(),
            resources.getDimensionPixelSize(R.dimen.min_status_bar_height)
        )
        status_bar_holder.layoutParams.height = statusBarHeight

        setOnclickNoRepeat(
            mViewBind.btnBack,
            mViewBind.btnApply,
            mViewBind.itemScale1,
            mViewBind.iconScale1,
            mViewBind.itemScale2,
            mViewBind.iconScale2,
            mViewBind.itemScale3,
            mViewBind.iconScale3,
            mViewBind.itemScale4,
            mViewBind.iconScale4,
            mViewBind.itemScale5,
            mViewBind.iconScale5
        ) {
            // A preset row and its dot select the same scale; back navigates up.
            when (it) {
                mViewBind.btnBack -> {
                    nav().navigateUp()
                }

                mViewBind.btnApply -> {
                    // Applies the most recently previewed scale.
                    saveFontScale(fontScale)
                }

                mViewBind.itemScale1, point_x1 -> {
                    updateFontScaleViews()
                }

                mViewBind.itemScale2, point_x1_2 -> {
                    updateFontScaleViews(1.2f)
                }

                mViewBind.itemScale3, point_x1_3 -> {
                    updateFontScaleViews(1.3f)
                }

                mViewBind.itemScale4, point_x1_5 -> {
                    updateFontScaleViews(1.5f)
                }

                mViewBind.itemScale5, point_x1_8 -> {
                    updateFontScaleViews(1.8f)
                }
            }
        }
    }


    /**
     * 从设置页面返回后，若已获得权限则应用之前保存的字体设置
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request made by saveFontScale is handled; the result code is ignored and
        // permission is checked directly.
        if (requestCode == 1001) {
            // 检查权限是否授予
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.System.canWrite(
                    getContext()
                )
            ) {
                // 权限已授予，应用之前保存的字体设置
                saveFontScale(fontScale)
            }
        }
    }

    /**
     * onActivityResult runs before onResume, so a pending scale is written first and then
     * fontScale is replaced here by the configuration's value; an unapplied preview is discarded
     * whenever the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        try {
            // 获取当前字体缩放比例
            val currentScale = getContext()?.resources?.configuration?.fontScale
            currentScale?.let {
                updateFontScaleViews(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
