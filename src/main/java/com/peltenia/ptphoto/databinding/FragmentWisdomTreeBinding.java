/*
 * Binds the fragment_wisdom_tree layout, whose root is a ConstraintLayout. inflate builds the tree
 * and passes its root to bind. bind looks up back_button, which is the only child it requires. If
 * back_button is absent, bind throws a NullPointerException naming it instead of returning a
 * binding.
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

public final class FragmentWisdomTreeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the other bindings, so the root
   * passed to bind must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backButton;

  /**
   * This constructor is private and is reached only from bind, once back_button has been found.
   */
  private FragmentWisdomTreeBinding(@NonNull ConstraintLayout rootView, @NonNull View backButton) {
    this.rootView = rootView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWisdomTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentWisdomTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the ConstraintLayout root itself, which
    // bind requires.
    View root = inflater.inflate(R.layout.fragment_wisdom_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The single lookup makes any failure point to back_button, while a root of the wrong type fails
   * at the cast instead.
   */
  @NonNull
  public static FragmentWisdomTreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      View backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentWisdomTreeBinding((ConstraintLayout) rootView, backButton);
    }
    // getResourceName gives back_button's full resource name, which is appended to the
    // StringDecoder result.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
