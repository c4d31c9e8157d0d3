/*
 * Collects a complaint: the user ticks tags in a three-column grid, rates the experience, and
 * types a description and an optional contact, then submits through RequestMineViewModel. initView
 * builds the tag list and wires the listeners. createObserver reacts to the submit result and to
 * the service config that ComplaintViewModel fetches. The listeners keep selectedTags, content and
 * rating current in fields, and upDateCommitView and submitSuggestion read those fields rather
 * than the views.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.xzy.gjcxfwzs.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.SoundPlayer
import com.peltenia.ptphoto.app.weidget.recyclerview.CustomSpaceItemDecoration
import com.peltenia.ptphoto.data.model.bean.ComplaintTagBean
import com.peltenia.ptphoto.data.model.bean.ServiceCenterConfigBean
import com.peltenia.ptphoto.data.model.bean.SubmitSuggestionBean
import com.peltenia.ptphoto.databinding.FragmentComplaintBinding
import com.peltenia.ptphoto.ui.adapter.ComplaintAdapter
import com.peltenia.ptphoto.utils.AnalyticsUtil
import com.peltenia.ptphoto.utils.HomePress
import com.peltenia.ptphoto.utils.StringConstants
import com.peltenia.ptphoto.viewmodel.request.RequestMineViewModel
import com.peltenia.ptphoto.viewmodel.state.ComplaintViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclick

class ComplaintActivity : BaseActivity1<ComplaintViewModel, FragmentComplaintBinding>() {

    private val requestViewModel: RequestMineViewModel by viewModels()
    /**
     * Filled only by the serviceConfigLiveData observer and stays null until that response
     * arrives.
     */
    private var serviceCenterConfig: ServiceCenterConfigBean?= null
    //创建投诉标签
    private val tags = ArrayList<ComplaintTagBean>()
    //已选中的投诉标签
    private val selectedTags = ArrayList<ComplaintTagBean>()
    //用户填写的投诉内容
    private var content: String = ""
    //用户打分
    private var rating: Int = 3
    //问题类型
    private var problemType: String = ""

    private var sourceText = ""
    private val customServiceDialog by lazy {

    }
    override fun createObserver() {
        super.createObserver()

        // Finishes on every emitted result, but the toast shows only when the value is true.
        requestViewModel.getSubmitResult().observe(this) { isSubmit ->
            if (requestViewModel.getSubmitResult().value == true) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }

            finish()
        }

        mViewModel.objectLiveData.observe(this) {
        }

        mViewModel.serviceConfigLiveData.observe(
            this
        ) { response ->
            serviceCenterConfig = response.customerServiceCenterConfig
            // suggestionShow can be null here, either before the config arrives or when
            // customerServiceCenterConfig is absent.
            mViewBind.setSuggestionShow(serviceCenterConfig?.suggestionShow)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, false)
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(this)

        sourceText = intent.getStringExtra(StringDecoder.decode("", "")).toString()
        if (sourceText != "") {
            mViewBind.tvSource.setText(sourceText)
        }

        // Clearing both lists first stops tags from doubling if initView runs again on the same
        // instance.
        tags.clear()
        selectedTags.clear()
        tags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        tags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        tags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        tags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        tags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))
        tags.add(ComplaintTagBean(StringDecoder.decode("", ""), false))

        mViewBind.setVariable(1, mViewModel);
        // The result comes back through serviceConfigLiveData, which createObserver observes.
        mViewModel.fetchServiceConfig()

        //设置投诉标签列表
        val mLayoutManager = GridLayoutManager(this, 3)
        mViewBind.rvTags.layoutManager = mLayoutManager
        val mAdapter = ComplaintAdapter(tags)
        mViewBind.rvTags.adapter = mAdapter
        mViewBind.rvTags.addItemDecoration(CustomSpaceItemDecoration(2, 2))
        mAdapter.setListener(object :
            ComplaintAdapter.OnComplaintTagClickListener {
            override fun onTagClick(position: Int) {

                // The branch reads isChecked as the adapter left it: checked tags are appended and
                // unchecked ones removed. Selection order therefore becomes the order of names in
                // problemType.
                if (tags[position].isChecked) {
                    selectedTags.add(tags[position])
                } else {
                    selectedTags.remove(tags[position])
                }
                upDateCommitView()

            }
        })

        //监听评分变化
        mViewBind.ratingBar.setOnStarChangeListener { RatingCount, Score ->
            if (RatingCount == 1f) {
                mViewBind.tvRatingDesc.setText(StringDecoder.decode("", ""))
                rating = 1;
            } else if (RatingCount == 2f) {
                mViewBind.tvRatingDesc.setText(StringDecoder.decode("", ""))
                rating = 2;
            } else if (RatingCount == 3f) {
                mViewBind.tvRatingDesc.setText(StringDecoder.decode("", ""))
                rating = 3;
            } else if (RatingCount == 4f) {
                mViewBind.tvRatingDesc.setText(StringDecoder.decode("", ""))
                rating = 4;
            } else if (RatingCount == 5f) {
                mViewBind.tvRatingDesc.setText(StringDecoder.decode("", ""))
                rating = 5;
            }
        }

        //获取用户的投诉内容
        mViewBind.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Mirrored into content so upDateCommitView can judge the button without reading
                // the EditText.
                content = s.toString()
                upDateCommitView()
            }

        })

        //提交投诉
        mViewBind.btnSubmit.setOnClickListener {
            // 获取tag
            if (selectedTags.size != 0) {
                val stringBuilder = StringBuilder()
                for (tag in selectedTags) {
                    // The separator goes only between names. Tags A, B and C give A, separator, B,
                    // separator, C, with none at either end.
                    if (stringBuilder.isNotEmpty()) {
                        stringBuilder.append(StringDecoder.decode("", ""))
                    }
                    stringBuilder.append(tag.name)
                }
                // 将字符串拼接后的值赋值给变量
                problemType = stringBuilder.toString()
                //获取用户的投诉内容
                val description = mViewBind.etContent.text.toString()

                if (TextUtils.isEmpty(description)) {
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                    AnalyticsUtil.trackEvent(StringConstants.COMPLAINT_SUBMIT_INVALID)
                } else {
                    // Up to 160 characters is accepted and 161 is rejected. Whitespace-only text
                    // passes the empty check above.
                    if (description.length > 160) {
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                        AnalyticsUtil.trackEvent(StringConstants.COMPLAINT_SUBMIT_INVALID)
                    } else {
                        submitSuggestion(description)
                    }
                }
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                AnalyticsUtil.trackEvent(StringConstants.COMPLAINT_SUBMIT_INVALID)
            }
        }

        addBackPressedListener()

        setOnclick(
            mViewBind.ivBack,
        ) {
            AnalyticsUtil.trackEvent(StringConstants.COMPLAINT_BACK)
            // Unlike system back, the arrow also plays a sound before finishing.
            SoundPlayer.playSound(4)
            finish()
        }
    }

    fun addBackPressedListener() {
        // Enabled from creation, so it overrides the default back behaviour. It logs
        // COMPLAINT_BACK and finishes.
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 处理返回按钮点击事件
                AnalyticsUtil.trackEvent(StringConstants.COMPLAINT_BACK)
                finish()
            }
        }

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * 提交投诉建议
     */
    private fun submitSuggestion(description: String) {
        // rating is 3 unless the bar reported a whole count. The contact field is sent as typed,
        // unvalidated and possibly empty.
        var item = SubmitSuggestionBean()
        item.experienceEvaluation = rating
        item.problemType = problemType
        item.problemDescription = description
        item.contact = mViewBind.etContact.text.toString()
        // Logs the whole bean before sending, including the contact text.
        com.blankj.utilcode.util.LogUtils.i(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + item.toString()
        )
        requestViewModel.submitSuggestion(item)
    }

    override fun onResume() {
        super.onResume()
        // Sets homePress to complaint_fragment on the object returned by loadRiskPunishRecords
        // each time this screen resumes.
        YoYoApplication.loadRiskPunishRecords().homePress = HomePress.complaint_fragment
    }

    fun upDateCommitView() {
        // Changes only the button's look. It needs at least one tag and any typed text, so one tag
        // plus a single space already shows the active style.
        if (selectedTags.size > 0 && content.length > 0) {
            mViewBind.btnSubmit.setBackgroundResource(R.drawable.btn_734edc_radius_10_shape)
            mViewBind.btnSubmit.setTextColor(resources.getColor(com.kwad.sdk.R.color.white))
        } else {
            mViewBind.btnSubmit.setBackgroundResource(R.drawable.btn_e9ecf1_radius_10_shape)
            mViewBind.btnSubmit.setTextColor(resources.getColor(R.color.secondColorGrayBD))
        }
    }

}
