/*
 * Collects user feedback: problem tags picked from a three-column grid, a one-to-five star rating,
 * a free-text description and a contact, then validates them and submits through
 * RequestMineViewModel. The tag lists and the description field are shared state that drives
 * updateSubmitButton, and the star listener sets the score sent on submit. initView fills the tags
 * before the adapter is built and asks ComplaintViewModel for the service config, which the lazily
 * built customer-service dialog later reads. Any submit result, and both back paths, navigate up,
 * and each back path also records a tracking event.
 */
package com.peltenia.ptphoto.ui.fragment.me

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import cn.thinkingdata.analytics.TDAnalytics
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.xzy.gjcxfwzs.R
import com.yy.common.safe.InitModeUtil
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.SoundPlayer
import com.peltenia.ptphoto.app.weidget.recyclerview.CustomSpaceItemDecoration
import com.peltenia.ptphoto.data.model.bean.ComplaintTagBean
import com.peltenia.ptphoto.data.model.bean.ServiceCenterConfigBean
import com.peltenia.ptphoto.data.model.bean.SubmitSuggestionBean
import com.peltenia.ptphoto.databinding.FragmentComplaintBinding
import com.peltenia.ptphoto.ui.adapter.ComplaintAdapter
import com.peltenia.ptphoto.ui.widget.dialog.CustomServiceDialog
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.HomePress
import com.peltenia.ptphoto.utils.StringConstants
import com.peltenia.ptphoto.viewmodel.request.RequestMineViewModel
import com.peltenia.ptphoto.viewmodel.state.ComplaintViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick
import org.json.JSONObject

/**
 * The form screen; ComplaintViewModel supplies the service config and the trigger for the
 * customer-service dialog.
 */
class ComplaintFragment : BaseFragment1<ComplaintViewModel, FragmentComplaintBinding>() {

    /**
     * Stays null until serviceConfigLiveData emits, and is read only by the lazy dialog below.
     */
    private var serviceCenterConfig:ServiceCenterConfigBean?=null


    /**
     * Built once, on first access; if the config or context is missing at that moment, the null
     * result is kept for this fragment instance.
     */
    private val customServiceDialog: CustomServiceDialog? by lazy {
        serviceCenterConfig?.run {
            context?.run {
                CustomServiceDialog(this, wxContact, qqContact)
            }
        }

    }


    /**
     * Used only for submitting and observing the submit result; it is scoped to this fragment by
     * viewModels().
     */
    private val mineViewModel: RequestMineViewModel by viewModels()


    /**
     * The six tags built in initView; the adapter is given this same list, so the isChecked flags
     * it changes are seen here.
     */
    private val tags = ArrayList<ComplaintTagBean>()
    /**
     * Keeps click order, which is the order the names are joined into problemType.
     */
    private val selectedTags = ArrayList<ComplaintTagBean>()
    /**
     * Mirrors the description field through the text watcher and only affects the button style;
     * submit reads the field again.
     */
    private var description = ""
    /**
     * Stays at 3 until the star listener reports a whole value.
     */
    private var experienceScore = 3
    /**
     * Rebuilt from selectedTags on every submit attempt that has at least one tag.
     */
    private var problemType = ""

    override fun createObserver() {
        super.createObserver()
        // Any emitted result navigates up; the toast is shown only when the current value is true.
        mineViewModel.getSubmitResult().observe(this, Observer {
            if (mineViewModel.getSubmitResult().value == true) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
            nav().navigateUp()
        })
        // Each emission shows the dialog, but only if the lazy dialog could be built.
        mViewModel.objectLiveData.observe(this, Observer {
            customServiceDialog?.show()
        })
        // Stores the config for the dialog and passes suggestionShow to the binding.
        mViewModel.serviceConfigLiveData.observe(this, Observer {
            serviceCenterConfig=it.customerServiceCenterConfig
            mViewBind.setSuggestionShow(it.customerServiceCenterConfig?.suggestionShow)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        InitModeUtil.getInstance().updateMode(1006)
        // 初始化标签数据
        tags.clear()
        // Clearing both lists first means a recreated view does not duplicate tags or keep old
        // selections.
        selectedTags.clear()

        tags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        tags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        tags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        tags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        tags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        tags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))

        // Binds the view model to binding variable id 1 before the config request, so the layout
        // can observe its data.
        mViewBind.setVariable(1, mViewModel)
        mViewModel.fetchServiceConfig()


        // 设置RecyclerView
        val layoutManager = GridLayoutManager(context, 3)
        // With three columns, the six tags fill two rows.
        mViewBind.u.layoutManager = layoutManager

        // 创建适配器
        val adapter = ComplaintAdapter(tags)
        mViewBind.u.adapter = adapter

        // 设置间距
        mViewBind.u.addItemDecoration(
            CustomSpaceItemDecoration(
                2,
                2
            )
        )


        // 设置点击事件
        adapter.setListener(object : ComplaintAdapter.OnComplaintTagClickListener {
            // Reads isChecked after the adapter's click handling, so the adapter must flip the
            // flag before calling this; checked adds the tag, unchecked removes it.
            override fun onTagClick(position: Int) {
                if (tags[position].isChecked) {
                    selectedTags.add(tags[position])
                } else {
                    selectedTags.remove(tags[position])
                }

                updateSubmitButton()
            }
        })

        // Only exact values 1.0 to 5.0 change the caption and score; any other value leaves both
        // unchanged.
        mViewBind.t.setOnStarChangeListener { star, _ ->
            if (star == 1.0f) {
                // 展示给1星时的文案
                mViewBind.z.setText(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )

                experienceScore = 1
            } else if (star == 2.0f) {
                // 展示给2星时的文案
                mViewBind.z.setText(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )

                experienceScore = 2
            } else if (star == 3.0f) {
                // 展示给3星时的文案
                mViewBind.z.setText(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )

                experienceScore = 3
            } else if (star == 4.0f) {
                // 展示给4星时的文案
                mViewBind.z.setText(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )

                experienceScore = 4
            } else if (star == 5.0f) {
                // 展示给5星时的文案
                mViewBind.z.setText(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )

                experienceScore = 5
            }
        }


        // 设置输入框监听
        mViewBind.w.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Only the final text matters here, so the other two callbacks are empty.
            override fun afterTextChanged(s: Editable?) {
                description = s.toString()
                updateSubmitButton()
            }
        })

        // 设置提交按钮点击事件
        mViewBind.n.setOnClickListener {
            // Checks run in order (no tag, empty description, description over 160), and each
            // failure shows a toast, records the fail event and stops before anything is
            // submitted.
            if (selectedTags.size == 0) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                AnalyticsUtil.trackEvent(StringConstants.SUBMIT_FAIL_EVENT)
                return@setOnClickListener
            }
            
            // 拼接problemType
            val typeBuilder = StringBuilder()
            // The separator goes only between names, so tags A then B give A, separator, B, with
            // no trailing separator.
            for (tag in selectedTags) {
                if (typeBuilder.length > 0) {
                    typeBuilder.append(StringDecoder.decode("", ""))
                }
                typeBuilder.append(tag.name)
            }
            problemType = typeBuilder.toString()

            // 验证描述字数
            val desc = mViewBind.w.text.toString()
            if (TextUtils.isEmpty(desc)) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                AnalyticsUtil.trackEvent(StringConstants.SUBMIT_FAIL_EVENT)
                return@setOnClickListener
            }
            // Length counts UTF-16 characters, so 160 letters pass and 161 fail.
            if (desc.length > 160) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                AnalyticsUtil.trackEvent(StringConstants.SUBMIT_FAIL_EVENT)
                return@setOnClickListener
            }

            // 构建提交数据
            val suggestionBean = SubmitSuggestionBean()
            suggestionBean.setExperienceEvaluation(experienceScore)
            suggestionBean.setProblemType(problemType)
            suggestionBean.setProblemDescription(desc)
            
            // 获取联系方式
            val contact = mViewBind.p.getText().toString()
            suggestionBean.setContact(contact)

    
            // 打印提交数据
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + suggestionBean)

            // 调用提交接口
            mineViewModel.submitSuggestion(suggestionBean)
            val json = JSONObject()

            json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            json.put(StringDecoder.decode("", ""), problemType)
            TDAnalytics.track(StringDecoder.decode("", ""),json)
        }

        // 设置返回按钮监听
        setupBackPressHandler()

        // A tracking event is sent each time initView runs.
        val json = JSONObject()

        json.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        TDAnalytics.track(StringDecoder.decode("", ""),json)
    }

    fun setupBackPressHandler() {
        // Enabled from the start, so system back is always handled here and does not fall through
        // to the activity.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 处理返回按钮点击事件
                AnalyticsUtil.trackEvent(StringConstants.BACK_EVENT)
                nav().navigateUp()
            }
        }
        // Registering with this fragment as lifecycle owner removes the callback when the fragment
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The on-screen back view gets its click handler only once lazyLoadData runs; it also
        // plays a sound before navigating up.
        arrayOf<View>(mViewBind.o).setOnclick {
            AnalyticsUtil.trackEvent(StringConstants.BACK_EVENT)
            SoundPlayer.playSound(4)
            nav().navigateUp()
        }

    }

    override fun onResume() {
        super.onResume()
        // Marks this screen as the current homePress on the object returned by
        // loadRiskPunishRecords, each time the fragment resumes.
        YoYoApplication.loadRiskPunishRecords().homePress = HomePress.complaint_fragment

    }


    /**
     * The active style needs at least one tag and a non-empty description; it changes only
     * appearance, and the click handler still validates.
     */
    fun updateSubmitButton() {
        if (selectedTags.size > 0 && description.length > 0) {
            mViewBind.n.setBackgroundResource(R.drawable.btn_734edc_radius_10_shape)
            mViewBind.n.setTextColor(resources.getColor(com.kwad.sdk.R.color.white))
        } else {
            mViewBind.n.setBackgroundResource(R.drawable.btn_e9ecf1_radius_10_shape)
            mViewBind.n.setTextColor(resources.getColor(R.color.secondColorGrayBD))
        }
    }

}
