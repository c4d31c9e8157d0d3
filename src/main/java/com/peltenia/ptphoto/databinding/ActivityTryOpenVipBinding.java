/*
 * Binds the activity_try_open_vip layout to an object with one final field per required view under
 * a NestedScrollView root. Both inflate overloads inflate the layout and pass the root to bind.
 * bind checks the eleven ids one at a time in field order and, at the first absent id, throws the
 * NullPointerException built by missingId. Only after every lookup succeeds does it cast the root
 * and call the private constructor, so a binding instance always has all fields set.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityTryOpenVipBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is set from the view passed to bind, cast to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView root;

    @NonNull
    public final TextView btnOpenVip;

    @NonNull
    public final CheckBox checkAgreeRule;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgTryOpenVipTitleBottom;

    @NonNull
    public final ImageView imgTryOpenVipTitleTop;

    @NonNull
    public final LinearLayout llRule;

    @NonNull
    public final TextView tvAutomaticRule;

    @NonNull
    public final TextView tvOpenVipRule;

    @NonNull
    public final TextView tvOriginalPriceNumber;

    @NonNull
    public final TextView tvPayExplain;

    @NonNull
    public final TextView tvTryOpenVipPrice;

    /**
     * Called only from bind. The parameter order must match the argument list there: six
     * parameters are TextView and three are ImageView, so a swap would compile and bind the wrong
     * views.
     */
    private ActivityTryOpenVipBinding(@NonNull NestedScrollView root, @NonNull TextView btnOpenVip,
            @NonNull CheckBox checkAgreeRule, @NonNull ImageView imgClose, @NonNull ImageView imgTryOpenVipTitleBottom,
            @NonNull ImageView imgTryOpenVipTitleTop, @NonNull LinearLayout llRule,
            @NonNull TextView tvAutomaticRule, @NonNull TextView tvOpenVipRule,
            @NonNull TextView tvOriginalPriceNumber, @NonNull TextView tvPayExplain,
            @NonNull TextView tvTryOpenVipPrice) {
        this.root = root;
        this.btnOpenVip = btnOpenVip;
        this.checkAgreeRule = checkAgreeRule;
        this.imgClose = imgClose;
        this.imgTryOpenVipTitleBottom = imgTryOpenVipTitleBottom;
        this.imgTryOpenVipTitleTop = imgTryOpenVipTitleTop;
        this.llRule = llRule;
        this.tvAutomaticRule = tvAutomaticRule;
        this.tvOpenVipRule = tvOpenVipRule;
        this.tvOriginalPriceNumber = tvOriginalPriceNumber;
        this.tvPayExplain = tvPayExplain;
        this.tvTryOpenVipPrice = tvTryOpenVipPrice;
    }

    /**
     * Each lookup relies on findViewById's generic return type. The cast to the local's type
     * happens at assignment, so a wrong widget class throws ClassCastException instead of the
     * missing-id error. Each id is written twice, once for the lookup and once for missingId. Both
     * must change together, or the error message names the wrong resource.
     */
    @NonNull
    public static ActivityTryOpenVipBinding bind(@NonNull View rootView) {
        TextView btnOpenVip = rootView.findViewById(R.id.btn_open_vip);
        if (btnOpenVip == null) throw missingId(rootView, R.id.btn_open_vip);

        CheckBox checkAgreeRule = rootView.findViewById(R.id.check_agree_rule);
        if (checkAgreeRule == null) throw missingId(rootView, R.id.check_agree_rule);

        ImageView imgClose = rootView.findViewById(R.id.img_close);
        if (imgClose == null) throw missingId(rootView, R.id.img_close);

        ImageView imgTryOpenVipTitleBottom = rootView.findViewById(R.id.img_try_open_vip_title_bottom);
        if (imgTryOpenVipTitleBottom == null) {
            throw missingId(rootView, R.id.img_try_open_vip_title_bottom);
        }

        ImageView imgTryOpenVipTitleTop = rootView.findViewById(R.id.img_try_open_vip_title_top);
        if (imgTryOpenVipTitleTop == null) {
            throw missingId(rootView, R.id.img_try_open_vip_title_top);
        }

        LinearLayout llRule = rootView.findViewById(R.id.ll_rule);
        if (llRule == null) throw missingId(rootView, R.id.ll_rule);

        TextView tvAutomaticRule = rootView.findViewById(R.id.tv_automatic_rule);
        if (tvAutomaticRule == null) throw missingId(rootView, R.id.tv_automatic_rule);

        TextView tvOpenVipRule = rootView.findViewById(R.id.tv_open_vip_rule);
        if (tvOpenVipRule == null) throw missingId(rootView, R.id.tv_open_vip_rule);

        TextView tvOriginalPriceNumber = rootView.findViewById(R.id.tv_originalPrice_number);
        if (tvOriginalPriceNumber == null) {
            throw missingId(rootView, R.id.tv_originalPrice_number);
        }

        TextView tvPayExplain = rootView.findViewById(R.id.tv_pay_explain);
        if (tvPayExplain == null) throw missingId(rootView, R.id.tv_pay_explain);

        TextView tvTryOpenVipPrice = rootView.findViewById(R.id.tv_try_open_vip_price);
        if (tvTryOpenVipPrice == null) throw missingId(rootView, R.id.tv_try_open_vip_price);

        // Casting rootView to NestedScrollView comes last, so a root of the wrong type is detected
        // only after all eleven child lookups have passed.
        return new ActivityTryOpenVipBinding((NestedScrollView) rootView, btnOpenVip, checkAgreeRule, imgClose,
                imgTryOpenVipTitleBottom, imgTryOpenVipTitleTop, llRule, tvAutomaticRule, tvOpenVipRule,
                tvOriginalPriceNumber, tvPayExplain, tvTryOpenVipPrice);
    }

    @NonNull
    public static ActivityTryOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTryOpenVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets false for attachment, so it returns the layout root rather than
        // parent. The explicit addView then needs a non-null parent whenever attachToParent is
        // true.
        View rootView = inflater.inflate(R.layout.activity_try_open_vip, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Only creates the exception; bind throws it. The message is the id's full resource name, from
     * getResourceName, appended to the output of StringDecoder.decode.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
