/*
 * Wraps an already-inflated notification content view and exposes 45 child views as typed final
 * fields, each looked up once by id. The only way to get an instance is bind, which walks the ids
 * in a fixed order and casts each result to its widget type. It passes every view to the private
 * constructor only after all of them are found. The views form four parallel slots, suffixed 1 to
 * 4, plus one shared notificationLayout. Each slot has an icon, a flag icon, icon and wrapper
 * frames, percentage and rubbish containers, and five text views.
 */
package com.peltenia.ptphoto.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

/**
 * Every field is final and set once in the constructor, so a binding reflects the view tree as it
 * stood when bind ran; views added or replaced later are not picked up.
 */
public final class CustomMeltipleOngoingNotificationContentBinding implements ViewBinding {
  /**
   * This is the view passed to bind and returned by getRoot. Unlike the other fields, it is not
   * looked up by id and its type is not checked.
   */
  @NonNull
  private final View rootView;

  /**
   * Fields suffixed 1 to 4 come in parallel groups, one member per id suffix. Code that updates
   * one slot should use the same suffix across all groups, or it will mix views from different
   * slots.
   */
  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivIconFlag1;

  @NonNull
  public final ImageView ivIconFlag2;

  @NonNull
  public final ImageView ivIconFlag3;

  @NonNull
  public final ImageView ivIconFlag4;

  /**
   * This is the only unnumbered child. CustomMeltipleOngoingNotificationLayoutBinding looks up the
   * same notification_layout id in its own layout.
   */
  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final FrameLayout topIcon1;

  @NonNull
  public final FrameLayout topIcon2;

  @NonNull
  public final FrameLayout topIcon3;

  @NonNull
  public final FrameLayout topIcon4;

  @NonNull
  public final RelativeLayout topPercentage1;

  @NonNull
  public final RelativeLayout topPercentage2;

  @NonNull
  public final RelativeLayout topPercentage3;

  @NonNull
  public final RelativeLayout topPercentage4;

  @NonNull
  public final RelativeLayout topRubbish1;

  @NonNull
  public final RelativeLayout topRubbish2;

  @NonNull
  public final RelativeLayout topRubbish3;

  @NonNull
  public final RelativeLayout topRubbish4;

  @NonNull
  public final FrameLayout topWrapper1;

  @NonNull
  public final FrameLayout topWrapper2;

  @NonNull
  public final FrameLayout topWrapper3;

  @NonNull
  public final FrameLayout topWrapper4;

  /**
   * The text views of a slot are the data, unit, percentage, status and title fields. Each group
   * is filled from ids with the matching numeric suffix.
   */
  @NonNull
  public final TextView tvCleanData1;

  @NonNull
  public final TextView tvCleanData2;

  @NonNull
  public final TextView tvCleanData3;

  @NonNull
  public final TextView tvCleanData4;

  @NonNull
  public final TextView tvCleanDataUnit1;

  @NonNull
  public final TextView tvCleanDataUnit2;

  @NonNull
  public final TextView tvCleanDataUnit3;

  @NonNull
  public final TextView tvCleanDataUnit4;

  @NonNull
  public final TextView tvCleanPercentage1;

  @NonNull
  public final TextView tvCleanPercentage2;

  @NonNull
  public final TextView tvCleanPercentage3;

  @NonNull
  public final TextView tvCleanPercentage4;

  @NonNull
  public final TextView tvStatusText1;

  @NonNull
  public final TextView tvStatusText2;

  @NonNull
  public final TextView tvStatusText3;

  @NonNull
  public final TextView tvStatusText4;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  /**
   * The constructor is private, so every instance comes from bind, which ensures each argument was
   * found. The parameter order must match the argument order in bind's return statement. Many
   * parameters share a type, so a swapped pair would still compile and silently bind the wrong
   * views.
   */
  private CustomMeltipleOngoingNotificationContentBinding(@NonNull View rootView,
      @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3,
      @NonNull ImageView ivIcon4, @NonNull ImageView ivIconFlag1, @NonNull ImageView ivIconFlag2,
      @NonNull ImageView ivIconFlag3, @NonNull ImageView ivIconFlag4,
      @NonNull LinearLayout notificationLayout, @NonNull FrameLayout topIcon1,
      @NonNull FrameLayout topIcon2, @NonNull FrameLayout topIcon3, @NonNull FrameLayout topIcon4,
      @NonNull RelativeLayout topPercentage1, @NonNull RelativeLayout topPercentage2,
      @NonNull RelativeLayout topPercentage3, @NonNull RelativeLayout topPercentage4,
      @NonNull RelativeLayout topRubbish1, @NonNull RelativeLayout topRubbish2,
      @NonNull RelativeLayout topRubbish3, @NonNull RelativeLayout topRubbish4,
      @NonNull FrameLayout topWrapper1, @NonNull FrameLayout topWrapper2,
      @NonNull FrameLayout topWrapper3, @NonNull FrameLayout topWrapper4,
      @NonNull TextView tvCleanData1, @NonNull TextView tvCleanData2,
      @NonNull TextView tvCleanData3, @NonNull TextView tvCleanData4,
      @NonNull TextView tvCleanDataUnit1, @NonNull TextView tvCleanDataUnit2,
      @NonNull TextView tvCleanDataUnit3, @NonNull TextView tvCleanDataUnit4,
      @NonNull TextView tvCleanPercentage1, @NonNull TextView tvCleanPercentage2,
      @NonNull TextView tvCleanPercentage3, @NonNull TextView tvCleanPercentage4,
      @NonNull TextView tvStatusText1, @NonNull TextView tvStatusText2,
      @NonNull TextView tvStatusText3, @NonNull TextView tvStatusText4, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4) {
    // These are plain assignments with no null checks. The @NonNull guarantee depends entirely on
    // bind having rejected any null lookup first.
    this.rootView = rootView;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIconFlag1 = ivIconFlag1;
    this.ivIconFlag2 = ivIconFlag2;
    this.ivIconFlag3 = ivIconFlag3;
    this.ivIconFlag4 = ivIconFlag4;
    this.notificationLayout = notificationLayout;
    this.topIcon1 = topIcon1;
    this.topIcon2 = topIcon2;
    this.topIcon3 = topIcon3;
    this.topIcon4 = topIcon4;
    this.topPercentage1 = topPercentage1;
    this.topPercentage2 = topPercentage2;
    this.topPercentage3 = topPercentage3;
    this.topPercentage4 = topPercentage4;
    this.topRubbish1 = topRubbish1;
    this.topRubbish2 = topRubbish2;
    this.topRubbish3 = topRubbish3;
    this.topRubbish4 = topRubbish4;
    this.topWrapper1 = topWrapper1;
    this.topWrapper2 = topWrapper2;
    this.topWrapper3 = topWrapper3;
    this.topWrapper4 = topWrapper4;
    this.tvCleanData1 = tvCleanData1;
    this.tvCleanData2 = tvCleanData2;
    this.tvCleanData3 = tvCleanData3;
    this.tvCleanData4 = tvCleanData4;
    this.tvCleanDataUnit1 = tvCleanDataUnit1;
    this.tvCleanDataUnit2 = tvCleanDataUnit2;
    this.tvCleanDataUnit3 = tvCleanDataUnit3;
    this.tvCleanDataUnit4 = tvCleanDataUnit4;
    this.tvCleanPercentage1 = tvCleanPercentage1;
    this.tvCleanPercentage2 = tvCleanPercentage2;
    this.tvCleanPercentage3 = tvCleanPercentage3;
    this.tvCleanPercentage4 = tvCleanPercentage4;
    this.tvStatusText1 = tvStatusText1;
    this.tvStatusText2 = tvStatusText2;
    this.tvStatusText3 = tvStatusText3;
    this.tvStatusText4 = tvStatusText4;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the exact view handed to bind, not the notificationLayout child.
    return rootView;
  }

  /**
   * Looks up each child under rootView, in the same order as the field declarations, and stops at
   * the first id that is absent. findViewById also matches the root itself and any descendant, so
   * the ids may sit at any depth. A view found under the right id but of another class fails the
   * cast with ClassCastException instead of reaching the missing-id path.
   */
  @NonNull
  public static CustomMeltipleOngoingNotificationContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // This labelled block acts as a forward jump. A break leaves id holding the id that failed.
    // Control falls out of the block only through a break, because the block's last statement
    // returns.
    missingId: {
      // For example, if iv_icon1 and iv_icon2 exist but iv_icon3 does not, the third check breaks
      // out with id set to R.id.iv_icon3. No later lookups run, so only that one id is reported
      // even if others are also absent.
      id = R.id.iv_icon1;
      ImageView ivIcon1 = (ImageView) rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = (ImageView) rootView.findViewById(id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon3;
      ImageView ivIcon3 = (ImageView) rootView.findViewById(id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_icon4;
      ImageView ivIcon4 = (ImageView) rootView.findViewById(id);
      if (ivIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_icon_flag1;
      ImageView ivIconFlag1 = (ImageView) rootView.findViewById(id);
      if (ivIconFlag1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_flag2;
      ImageView ivIconFlag2 = (ImageView) rootView.findViewById(id);
      if (ivIconFlag2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_flag3;
      ImageView ivIconFlag3 = (ImageView) rootView.findViewById(id);
      if (ivIconFlag3 == null) {
        break missingId;
      }

      id = R.id.iv_icon_flag4;
      ImageView ivIconFlag4 = (ImageView) rootView.findViewById(id);
      if (ivIconFlag4 == null) {
        break missingId;
      }

      // This lookup sits between the flag icons and the top_icon frames. Its absence is therefore
      // reported only when all eight image views above were found.
      id = R.id.notification_layout;
      LinearLayout notificationLayout = (LinearLayout) rootView.findViewById(id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.top_icon1;
      FrameLayout topIcon1 = (FrameLayout) rootView.findViewById(id);
      if (topIcon1 == null) {
        break missingId;
      }

      id = R.id.top_icon2;
      FrameLayout topIcon2 = (FrameLayout) rootView.findViewById(id);
      if (topIcon2 == null) {
        break missingId;
      }

      id = R.id.top_icon3;
      FrameLayout topIcon3 = (FrameLayout) rootView.findViewById(id);
      if (topIcon3 == null) {
        break missingId;
      }

      id = R.id.top_icon4;
      FrameLayout topIcon4 = (FrameLayout) rootView.findViewById(id);
      if (topIcon4 == null) {
        break missingId;
      }

      id = R.id.top_percentage1;
      RelativeLayout topPercentage1 = (RelativeLayout) rootView.findViewById(id);
      if (topPercentage1 == null) {
        break missingId;
      }

      id = R.id.top_percentage2;
      RelativeLayout topPercentage2 = (RelativeLayout) rootView.findViewById(id);
      if (topPercentage2 == null) {
        break missingId;
      }

      id = R.id.top_percentage3;
      RelativeLayout topPercentage3 = (RelativeLayout) rootView.findViewById(id);
      if (topPercentage3 == null) {
        break missingId;
      }

      id = R.id.top_percentage4;
      RelativeLayout topPercentage4 = (RelativeLayout) rootView.findViewById(id);
      if (topPercentage4 == null) {
        break missingId;
      }

      id = R.id.top_rubbish1;
      RelativeLayout topRubbish1 = (RelativeLayout) rootView.findViewById(id);
      if (topRubbish1 == null) {
        break missingId;
      }

      id = R.id.top_rubbish2;
      RelativeLayout topRubbish2 = (RelativeLayout) rootView.findViewById(id);
      if (topRubbish2 == null) {
        break missingId;
      }

      id = R.id.top_rubbish3;
      RelativeLayout topRubbish3 = (RelativeLayout) rootView.findViewById(id);
      if (topRubbish3 == null) {
        break missingId;
      }

      id = R.id.top_rubbish4;
      RelativeLayout topRubbish4 = (RelativeLayout) rootView.findViewById(id);
      if (topRubbish4 == null) {
        break missingId;
      }

      id = R.id.top_wrapper1;
      FrameLayout topWrapper1 = (FrameLayout) rootView.findViewById(id);
      if (topWrapper1 == null) {
        break missingId;
      }

      id = R.id.top_wrapper2;
      FrameLayout topWrapper2 = (FrameLayout) rootView.findViewById(id);
      if (topWrapper2 == null) {
        break missingId;
      }

      id = R.id.top_wrapper3;
      FrameLayout topWrapper3 = (FrameLayout) rootView.findViewById(id);
      if (topWrapper3 == null) {
        break missingId;
      }

      id = R.id.top_wrapper4;
      FrameLayout topWrapper4 = (FrameLayout) rootView.findViewById(id);
      if (topWrapper4 == null) {
        break missingId;
      }

      id = R.id.tv_clean_data1;
      TextView tvCleanData1 = (TextView) rootView.findViewById(id);
      if (tvCleanData1 == null) {
        break missingId;
      }

      id = R.id.tv_clean_data2;
      TextView tvCleanData2 = (TextView) rootView.findViewById(id);
      if (tvCleanData2 == null) {
        break missingId;
      }

      id = R.id.tv_clean_data3;
      TextView tvCleanData3 = (TextView) rootView.findViewById(id);
      if (tvCleanData3 == null) {
        break missingId;
      }

      id = R.id.tv_clean_data4;
      TextView tvCleanData4 = (TextView) rootView.findViewById(id);
      if (tvCleanData4 == null) {
        break missingId;
      }

      id = R.id.tv_clean_data_unit1;
      TextView tvCleanDataUnit1 = (TextView) rootView.findViewById(id);
      if (tvCleanDataUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_clean_data_unit2;
      TextView tvCleanDataUnit2 = (TextView) rootView.findViewById(id);
      if (tvCleanDataUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_clean_data_unit3;
      TextView tvCleanDataUnit3 = (TextView) rootView.findViewById(id);
      if (tvCleanDataUnit3 == null) {
        break missingId;
      }

      id = R.id.tv_clean_data_unit4;
      TextView tvCleanDataUnit4 = (TextView) rootView.findViewById(id);
      if (tvCleanDataUnit4 == null) {
        break missingId;
      }

      id = R.id.tv_clean_percentage1;
      TextView tvCleanPercentage1 = (TextView) rootView.findViewById(id);
      if (tvCleanPercentage1 == null) {
        break missingId;
      }

      id = R.id.tv_clean_percentage2;
      TextView tvCleanPercentage2 = (TextView) rootView.findViewById(id);
      if (tvCleanPercentage2 == null) {
        break missingId;
      }

      id = R.id.tv_clean_percentage3;
      TextView tvCleanPercentage3 = (TextView) rootView.findViewById(id);
      if (tvCleanPercentage3 == null) {
        break missingId;
      }

      id = R.id.tv_clean_percentage4;
      TextView tvCleanPercentage4 = (TextView) rootView.findViewById(id);
      if (tvCleanPercentage4 == null) {
        break missingId;
      }

      id = R.id.tv_status_text1;
      TextView tvStatusText1 = (TextView) rootView.findViewById(id);
      if (tvStatusText1 == null) {
        break missingId;
      }

      id = R.id.tv_status_text2;
      TextView tvStatusText2 = (TextView) rootView.findViewById(id);
      if (tvStatusText2 == null) {
        break missingId;
      }

      id = R.id.tv_status_text3;
      TextView tvStatusText3 = (TextView) rootView.findViewById(id);
      if (tvStatusText3 == null) {
        break missingId;
      }

      id = R.id.tv_status_text4;
      TextView tvStatusText4 = (TextView) rootView.findViewById(id);
      if (tvStatusText4 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = (TextView) rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = (TextView) rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = (TextView) rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local declared above in the block is
      // non-null.
      id = R.id.tv_title4;
      TextView tvTitle4 = (TextView) rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // Reached only when all 45 lookups succeeded. The arguments are positional and follow the
      // constructor's parameter order exactly.
      return new CustomMeltipleOngoingNotificationContentBinding(rootView, ivIcon1, ivIcon2, ivIcon3,
          ivIcon4, ivIconFlag1, ivIconFlag2, ivIconFlag3, ivIconFlag4, notificationLayout,
          topIcon1, topIcon2, topIcon3, topIcon4, topPercentage1, topPercentage2, topPercentage3,
          topPercentage4, topRubbish1, topRubbish2, topRubbish3, topRubbish4, topWrapper1, topWrapper2,
          topWrapper3, topWrapper4, tvCleanData1, tvCleanData2, tvCleanData3, tvCleanData4,
          tvCleanDataUnit1, tvCleanDataUnit2, tvCleanDataUnit3, tvCleanDataUnit4, tvCleanPercentage1,
          tvCleanPercentage2, tvCleanPercentage3, tvCleanPercentage4, tvStatusText1, tvStatusText2,
          tvStatusText3, tvStatusText4, tvTitle1, tvTitle2, tvTitle3, tvTitle4);
    }
    // getResourceName turns the failing numeric id into its full resource name, in
    // package:type/entry form. This gives a readable message for the first view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the
    // StringDecoder.decode result followed by the resource name. Callers that must survive a
    // layout mismatch need to catch it around bind.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
