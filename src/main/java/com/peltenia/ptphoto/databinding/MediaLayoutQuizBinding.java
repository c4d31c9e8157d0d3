/*
 * Binds the quiz media layout: a RelativeLayout root holding two answer item views, two guide
 * images, two music images, a tips text and two RelativeLayout containers. inflate builds the tree
 * and calls bind. bind looks up the nine children in declaration order, aborts with a
 * NullPointerException naming the first id it cannot find, and otherwise passes them to the
 * private constructor. The fields are final, so each binding is fixed to one inflated tree.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.home.customview.AnswerItemView;

public final class MediaLayoutQuizBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomContentView;

  @NonNull
  public final ImageView imgGuideItem1;

  @NonNull
  public final ImageView imgGuideItem2;

  /**
   * AnswerItemView is a project view class. findViewById is generic, so if the layout holds
   * another class under item1, the assignment in bind throws ClassCastException instead of the
   * missing-id error.
   */
  @NonNull
  public final AnswerItemView item1;

  @NonNull
  public final AnswerItemView item2;

  @NonNull
  public final ImageView musicalTrip;

  @NonNull
  public final ImageView musicalTripSmall;

  @NonNull
  public final TextView titleTips;

  /**
   * Despite the tv prefix this is a RelativeLayout container, not a TextView; code treating it as
   * text will not compile against this type.
   */
  @NonNull
  public final RelativeLayout tvTitleView;

  private MediaLayoutQuizBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomContentView, @NonNull ImageView imgGuideItem1,
      @NonNull ImageView imgGuideItem2, @NonNull AnswerItemView item1,
      @NonNull AnswerItemView item2, @NonNull ImageView musicalTrip,
      @NonNull ImageView musicalTripSmall, @NonNull TextView titleTips,
      @NonNull RelativeLayout tvTitleView) {
    this.rootView = rootView;
    this.bottomContentView = bottomContentView;
    this.imgGuideItem1 = imgGuideItem1;
    this.imgGuideItem2 = imgGuideItem2;
    this.item1 = item1;
    this.item2 = item2;
    this.musicalTrip = musicalTrip;
    this.musicalTripSmall = musicalTripSmall;
    this.titleTips = titleTips;
    this.tvTitleView = tvTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaLayoutQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the returned root has default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaLayoutQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root equal to the quiz layout's root. Passing true would make the
    // inflater return the parent, and bind would then fail its RelativeLayout cast or find the
    // wrong children.
    View root = inflater.inflate(R.layout.media_layout_quiz, parent, false);
    if (attachToParent) {
      // Attaching is done here only on request, and only works when parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaLayoutQuizBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_content_view;
      RelativeLayout bottomContentView = rootView.findViewById(id);
      if (bottomContentView == null) {
        break missingId;
      }

      // Ids end in _1 and _2 while fields end in 1 and 2; lookups match ids exactly, so renaming
      // either side means updating bind.
      id = R.id.img_guide_item_1;
      ImageView imgGuideItem1 = rootView.findViewById(id);
      if (imgGuideItem1 == null) {
        break missingId;
      }

      id = R.id.img_guide_item_2;
      ImageView imgGuideItem2 = rootView.findViewById(id);
      if (imgGuideItem2 == null) {
        break missingId;
      }

      // item1 and item2 share the AnswerItemView type but are distinct ids, so the same view is
      // never bound twice.
      id = R.id.item1;
      AnswerItemView item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      AnswerItemView item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.musical_trip;
      ImageView musicalTrip = rootView.findViewById(id);
      if (musicalTrip == null) {
        break missingId;
      }

      id = R.id.musical_trip_small;
      ImageView musicalTripSmall = rootView.findViewById(id);
      if (musicalTripSmall == null) {
        break missingId;
      }

      id = R.id.title_tips;
      TextView titleTips = rootView.findViewById(id);
      if (titleTips == null) {
        break missingId;
      }

      id = R.id.tv_title_view;
      RelativeLayout tvTitleView = rootView.findViewById(id);
      if (tvTitleView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise the cast throws ClassCastException
      // here.
      return new MediaLayoutQuizBinding((RelativeLayout) rootView, bottomContentView, imgGuideItem1,
          imgGuideItem2, item1, item2, musicalTrip, musicalTripSmall, titleTips, tvTitleView);
    }
    // id is the last value assigned before the break, so a tree lacking title_tips reports
    // title_tips, even if tv_title_view is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
