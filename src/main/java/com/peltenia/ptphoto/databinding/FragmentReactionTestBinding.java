/*
 * Binds the fragment_reaction_test layout, which exposes no child views: the binding holds only
 * its ConstraintLayout root. inflate runs bind on a freshly inflated root, and bind checks that
 * root for null and casts it.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class FragmentReactionTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentReactionTestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactionTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reaction_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactionTestBinding bind(@NonNull View rootView) {
    // With no child ids to look up, bind's own check is just for a null root, thrown as a
    // NullPointerException whose message is the StringDecoder result.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("", ""));
    }
    // A root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new FragmentReactionTestBinding((ConstraintLayout) rootView);
  }
}
