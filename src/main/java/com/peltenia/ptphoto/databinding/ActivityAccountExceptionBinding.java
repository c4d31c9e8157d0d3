/*
 * Binds the activity_account_exception layout: inflate creates the view tree, and bind looks up
 * five child views by id under a RelativeLayout root and keeps them in final fields. Lookups run
 * in a fixed order, and the first missing id stops construction and is reported by resource name
 * in a NullPointerException, so an instance always holds every view.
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

public final class ActivityAccountExceptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView tvBg;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final ShapeTextView tvExitApp;

  @NonNull
  public final ShapeTextView tvLoginAgain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAccountExceptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView tvBg, @NonNull TextView tvCopy, @NonNull ShapeTextView tvExitApp,
      @NonNull ShapeTextView tvLoginAgain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBg = tvBg;
    this.tvCopy = tvCopy;
    this.tvExitApp = tvExitApp;
    this.tvLoginAgain = tvLoginAgain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with parent's layout
    // params without attaching it. The addView below attaches it only on request, and throws if
    // parent is null.
    View root = inflater.inflate(R.layout.activity_account_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountExceptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_bg;
      // The result is cast to ShapeTextView at this assignment, so a view with this id but of
      // another type throws ClassCastException rather than reaching the null check.
      ShapeTextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_exit_app;
      ShapeTextView tvExitApp = rootView.findViewById(id);
      if (tvExitApp == null) {
        break missingId;
      }

      id = R.id.tv_login_again;
      ShapeTextView tvLoginAgain = rootView.findViewById(id);
      if (tvLoginAgain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAccountExceptionBinding((RelativeLayout) rootView, tvBg, tvCopy,
          tvExitApp, tvLoginAgain, tvTitle);
    }
    // Turns the numeric id left by the break into its resource name, in package:type/entry form,
    // so the message names the absent view; for example, when tv_copy is missing, its name ends in
    // id/tv_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "") + missingId);
  }
}
