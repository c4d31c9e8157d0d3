/*
 * Binds the activity_nav_new_guide_content_b layout: a LinearLayout root holding a VideoView,
 * three step rows that each pair a state TextView with a state ImageView, three step-title
 * TextViews, two container views, a guide ImageView, a guide-content TextView and two button views
 * kept as plain View. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up all sixteen children by id in one fixed order, which differs from the field order, and
 * throws a NullPointerException naming the first id it cannot find. A binding it returns therefore
 * has every field non-null, and nothing is bound unless the whole layout matches.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityNavNewGuideContentBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held under its concrete type, so video calls need no cast.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Each step index 1 to 3 has a state TextView and a state ImageView, found one after the other
   * in bind; the title for the same index is kept separately in tvStepTitle1 to tvStepTitle3.
   */
  @NonNull
  public final TextView tvStepState1;

  @NonNull
  public final ImageView ivStepState1;

  @NonNull
  public final TextView tvStepState2;

  @NonNull
  public final ImageView ivStepState2;

  @NonNull
  public final TextView tvStepState3;

  @NonNull
  public final ImageView ivStepState3;

  /**
   * layoutGuideImage and layoutGuideVideo are kept as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View layoutGuideImage;

  @NonNull
  public final View layoutGuideVideo;

  @NonNull
  public final ImageView ivGuideImage;

  /**
   * Both button fields are plain View, so a lookup succeeds for any view class with these ids.
   */
  @NonNull
  public final View btnAgree;

  @NonNull
  public final View btnRefuse;

  @NonNull
  public final TextView tvGuideContent;

  @NonNull
  public final TextView tvStepTitle1;

  @NonNull
  public final TextView tvStepTitle2;

  @NonNull
  public final TextView tvStepTitle3;

  /**
   * Parameter order matches the field order, not the lookup order in bind, so a new child must be
   * added in the same spot in both lists.
   */
  private ActivityNavNewGuideContentBBinding(@NonNull LinearLayout rootView,
      @NonNull VideoView videoView, @NonNull TextView tvStepState1, @NonNull ImageView ivStepState1,
      @NonNull TextView tvStepState2, @NonNull ImageView ivStepState2,
      @NonNull TextView tvStepState3, @NonNull ImageView ivStepState3,
      @NonNull View layoutGuideImage, @NonNull View layoutGuideVideo,
      @NonNull ImageView ivGuideImage, @NonNull View btnAgree, @NonNull View btnRefuse,
      @NonNull TextView tvGuideContent, @NonNull TextView tvStepTitle1,
      @NonNull TextView tvStepTitle2, @NonNull TextView tvStepTitle3) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.tvStepState1 = tvStepState1;
    this.ivStepState1 = ivStepState1;
    this.tvStepState2 = tvStepState2;
    this.ivStepState2 = ivStepState2;
    this.tvStepState3 = tvStepState3;
    this.ivStepState3 = ivStepState3;
    this.layoutGuideImage = layoutGuideImage;
    this.layoutGuideVideo = layoutGuideVideo;
    this.ivGuideImage = ivGuideImage;
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.tvGuideContent = tvGuideContent;
    this.tvStepTitle1 = tvStepTitle1;
    this.tvStepTitle2 = tvStepTitle2;
    this.tvStepTitle3 = tvStepTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavNewGuideContentBBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavNewGuideContentBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true; the parent lends only layout params, and
    // the addView below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nav_new_guide_content_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavNewGuideContentBBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The VideoView is checked first; if it is missing, none of the other fifteen ids are looked
      // up.
      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The step rows are checked row by row, each state TextView before its state ImageView; if
      // only iv_step_state2 were missing, the first four lookups would pass and the exception
      // would name iv_step_state2.
      id = R.id.tv_step_state1;
      TextView tvStepState1 = rootView.findViewById(id);
      if (tvStepState1 == null) {
        break missingId;
      }

      id = R.id.iv_step_state1;
      ImageView ivStepState1 = rootView.findViewById(id);
      if (ivStepState1 == null) {
        break missingId;
      }

      id = R.id.tv_step_state2;
      TextView tvStepState2 = rootView.findViewById(id);
      if (tvStepState2 == null) {
        break missingId;
      }

      id = R.id.iv_step_state2;
      ImageView ivStepState2 = rootView.findViewById(id);
      if (ivStepState2 == null) {
        break missingId;
      }

      id = R.id.tv_step_state3;
      TextView tvStepState3 = rootView.findViewById(id);
      if (tvStepState3 == null) {
        break missingId;
      }

      id = R.id.iv_step_state3;
      ImageView ivStepState3 = rootView.findViewById(id);
      if (ivStepState3 == null) {
        break missingId;
      }

      // The guide containers and image are checked after all three step rows, so a missing
      // container is reported only when every step view exists.
      id = R.id.layout_guide_image;
      View layoutGuideImage = rootView.findViewById(id);
      if (layoutGuideImage == null) {
        break missingId;
      }

      id = R.id.layout_guide_video;
      View layoutGuideVideo = rootView.findViewById(id);
      if (layoutGuideVideo == null) {
        break missingId;
      }

      id = R.id.iv_guide_image;
      ImageView ivGuideImage = rootView.findViewById(id);
      if (ivGuideImage == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      View btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      View btnRefuse = rootView.findViewById(id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.tv_guide_content;
      TextView tvGuideContent = rootView.findViewById(id);
      if (tvGuideContent == null) {
        break missingId;
      }

      // The step titles come last in the lookup order, even though they sit beside the step states
      // in the layout's meaning; a missing title is reported only after all earlier ids are found.
      id = R.id.tv_step_title1;
      TextView tvStepTitle1 = rootView.findViewById(id);
      if (tvStepTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_step_title2;
      TextView tvStepTitle2 = rootView.findViewById(id);
      if (tvStepTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_step_title3;
      TextView tvStepTitle3 = rootView.findViewById(id);
      if (tvStepTitle3 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ActivityNavNewGuideContentBBinding((LinearLayout) rootView, videoView,
          tvStepState1, ivStepState1, tvStepState2, ivStepState2, tvStepState3, ivStepState3,
          layoutGuideImage, layoutGuideVideo, ivGuideImage, btnAgree, btnRefuse, tvGuideContent,
          tvStepTitle1, tvStepTitle2, tvStepTitle3);
    }
    // The message ends with the resource name of the id whose lookup failed first.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
