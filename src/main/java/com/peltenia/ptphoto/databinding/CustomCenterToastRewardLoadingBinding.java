/*
 * Binds the custom_center_toast_reward_loading layout, exposing its root ConstraintLayout, a
 * PAGView and a ProgressBar. The inflate overloads inflate the layout and pass it to bind. bind
 * can also wrap a view that already exists. bind finds the two children in order and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

import org.libpag.PAGView;

public final class CustomCenterToastRewardLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final ProgressBar adLoadingProgress;

  private CustomCenterToastRewardLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull PAGView pagView, @NonNull ProgressBar adLoadingProgress) {
    this.rootView = rootView;
    this.pagView = pagView;
    this.adLoadingProgress = adLoadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCenterToastRewardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCenterToastRewardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the inflater never attaches, and addView does so
    // when asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.custom_center_toast_reward_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCenterToastRewardLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run pag_view, then pb_ad_loading. id is reassigned before each one, so a break
    // reports exactly the view that failed.
    missingId: {
      id = R.id.pag_view;
      PAGView pagView = rootView.findViewById(id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.pb_ad_loading;
      ProgressBar adLoadingProgress = rootView.findViewById(id);
      if (adLoadingProgress == null) {
        break missingId;
      }

      // Both children were found, and the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new CustomCenterToastRewardLoadingBinding((ConstraintLayout) rootView,
          pagView, adLoadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
