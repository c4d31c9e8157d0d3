/*
 * Binds the exit-app tips layout's five child views to typed fields, with a RelativeLayout as
 * root. Both inflate methods end in bind, which looks up the views by id in a fixed order. If
 * every view is found, bind builds the binding through the private constructor. Otherwise it
 * throws at the first absent view, naming its resource.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityTipsExitAppBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView backgroundView;

  @NonNull
  public final ShapeTextView buttonView;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private ActivityTipsExitAppBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView backgroundView, @NonNull ShapeTextView buttonView,
      @NonNull TextView countDownText, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.buttonView = buttonView;
    this.countDownText = countDownText;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root instead of the parent, which
    // bind needs. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tips_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsExitAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // id keeps the last id tried. If, say, tv_count_down is absent, the break arrives below with
    // id equal to R.id.tv_count_down, and that is the name reported.
    missingId: {
      id = R.id.tv_bg;
      ShapeTextView backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      ShapeTextView buttonView = rootView.findViewById(id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView countDownText = rootView.findViewById(id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityTipsExitAppBinding((RelativeLayout) rootView, backgroundView, buttonView,
          countDownText, contentText, titleText);
    }
    // The thrown message joins the StringDecoder.decode result with the full resource name of the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
