/*
 * Binds the include_list layout, which exposes no child views, only its root LinearLayout. inflate
 * builds the tree and bind checks the root for null before wrapping it, so the binding only gives
 * typed access to the root.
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

public final class IncludeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private IncludeListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static IncludeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching makes the inflater return the layout root itself, which is what bind wraps.
    View root = inflater.inflate(R.layout.include_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No ids are looked up, so the only failures are a null argument or a root that is not a
   * LinearLayout.
   */
  @NonNull
  public static IncludeListBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a null argument at run time. This check turns it into
    // an explicit NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("", ""));
    }
    // The cast throws ClassCastException if rootView is any other kind of view.
    return new IncludeListBinding((LinearLayout) rootView);
  }
}
