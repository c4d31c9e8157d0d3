/*
 * Displays one quiz answer option and decides whether to show a red-bag label on it. Each
 * updateAnswerView call resets the option to its neutral background, clears the module's
 * selection, hides the label, and then repaints from the AnswerModule's submit and wrong flags.
 * The label appears only for an unsubmitted, non-wrong option once the static counter plus one has
 * reached the module's interval. It also needs a stored flag, read with default false, to be
 * false, and an ad to be ready at config location 47 or 5. The other methods only query the last
 * bound module or the label.
 */
package com.peltenia.ptphoto.home.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.util.KeyValueStore;
import com.peltenia.ptphoto.data.model.bean.AdConfigBean;
import com.peltenia.ptphoto.home.play.entity.AnswerModule;
import com.peltenia.ptphoto.utils.AnalyticsUtil;
import com.peltenia.ptphoto.utils.AdHelper;
import com.peltenia.ptphoto.utils.AdConfigManager;

public class AnswerItemTwoView extends RelativeLayout {

    /**
     * Shared by all instances of this class and only read here; with an interval of 5 the label
     * can show once the counter reaches 4, since 4 + 1 >= 5.
     */
    public static int sRightNumber = 0;

    /**
     * 出现红包的间隔
     */
    public static int answerAdInterval = 5;

    /**
     * 解答item的包裹容器
     */
    public RelativeLayout mItemContent;

    /**
     * 答案文字上一层 背景
     */
    public View mItemContentView;

    public TextView mTvAnswer;

    /**
     * 上下文
     */
    private final Context context;

    /**
     * Null until the first updateAnswerView, which is why the query methods check it before use.
     */
    private AnswerModule mAnswerModule;

    private TextView mTvRedBag;

    public AnswerItemTwoView(Context context) {
        this(context, null);
    }

    public AnswerItemTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.answer_item_layout_new, this);
        mTvAnswer = view.findViewById(R.id.tv_answer);
        mItemContent = view.findViewById(R.id.item_content);
        mItemContentView = view.findViewById(R.id.item_content_view);
        mTvRedBag = view.findViewById(R.id.tv_red_bag);
    }

    /**
     * itemInfo must be non-null; rebinding discards any pending tap selection stored on the
     * module.
     */
    public void updateAnswerView(AnswerModule itemInfo) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + itemInfo.getAnswer_name());
        mAnswerModule = itemInfo;
        mItemContentView.setBackgroundResource(R.drawable.answer_btn_nor_bg);
        itemInfo.setItem_select(false);
        mTvRedBag.setVisibility(GONE);
        answerAdInterval = mAnswerModule.getShowRedAdInterval();
        //wrong_status==1为错误选项，isSubmit 为之前提交的结果
        //如果正确选项没有被提交过，且答对次数达到间隔值，则显示红包
        if (
                itemInfo.getIsSubmit() == 0
                        && itemInfo.getWrong_status() == 0
                        && itemInfo.getIsSubmit() == 0
                        && answerAdInterval > 0
                        && (sRightNumber + 1 >= answerAdInterval)
                        && !KeyValueStore.INSTANCE.getBooleanOr(StringDecoder.decode("", ""), false)) {
            // 看下广告是否可以使用
            AdConfigBean adConfigBean = AdConfigManager.getInstance().getAdConfigForLocation(5);
            AdConfigBean interAdConfigBean = AdConfigManager.getInstance().getAdConfigForLocation(47);
            // Either slot with a ready ad is enough, and a slot without config is just skipped;
            // the analytics event is sent only when the label is really shown.
            if ((interAdConfigBean != null && AdHelper.hasAd(interAdConfigBean.getAdId()))
                    || (adConfigBean != null && AdHelper.hasAd(adConfigBean.getAdId()))) {
                AnalyticsUtil.trackEvent(StringDecoder.decode("", ""));
                mTvRedBag.setVisibility(VISIBLE);
            }
        }
        //isSubmit 为1，答案正确结果，1是正确答案，2 是错误答案,wrong_mask为1，错误选项，手动置为错误
        if (itemInfo.getIsSubmit() == 1) {
            mItemContentView.setBackgroundResource(R.drawable.answer_right_btn);
        } else if (itemInfo.getIsSubmit() == 2 || itemInfo.getWrong_mask() == 1) {
            mItemContentView.setBackgroundResource(R.drawable.answer_error_btn);
        }
    }

    /**
     * Redraws from the stored module, for example after the shared counter changes; does nothing
     * before the first bind.
     */
    public void updateAnswerView() {
        if (mAnswerModule != null) {
            updateAnswerView(mAnswerModule);
        }
    }

    public AnswerModule getAnswerModule() {
        return mAnswerModule;
    }

    /**
     * True while the option is tapped or once it carries any submit result.
     */
    public boolean isItemSelect() {
        if (mAnswerModule != null && (mAnswerModule.isItem_select() || mAnswerModule.getIsSubmit() != 0)) {
            return true;
        }
        return false;
    }

    public boolean isShowHandGuide() {
        boolean result = false;
        if (mAnswerModule != null && mAnswerModule.getWrong_status() == 0 && mAnswerModule.getIsSubmit() == 0) {
            result = true;
        }
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result);
        return result;
    }

    public boolean isShowRedBag() {
        return mTvRedBag != null && mTvRedBag.getVisibility() == VISIBLE;
    }

}
