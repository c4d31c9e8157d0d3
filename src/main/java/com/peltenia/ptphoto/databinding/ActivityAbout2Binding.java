/*
 * Wraps the activity_about_2 layout, whose root is a LinearLayout and which exposes no child
 * views. inflate builds the view tree and hands it to bind, which checks and casts the root and
 * stores it for getRoot.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityAbout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAbout2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still gives the root layout params from parent, and the
    // root is attached only when asked. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbout2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("", ""));
    }
    // Throws ClassCastException when the view passed in is not a LinearLayout.
    return new ActivityAbout2Binding((LinearLayout) rootView);
  }
}
