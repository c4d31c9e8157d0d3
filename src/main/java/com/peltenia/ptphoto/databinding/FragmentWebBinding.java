/*
 * Binds the fragment_web layout. inflate creates the tree and bind resolves title_text,
 * web_container and back_button in that order, storing them with the root LinearLayout. If any of
 * them is absent, bind throws a NullPointerException carrying the first missing resource's name
 * and returns no binding.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout webContainer;

  @NonNull
  public final View backButton;

  /**
   * This constructor is private, so an instance exists only after bind has confirmed that all
   * three views are present.
   */
  private FragmentWebBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout webContainer, @NonNull View backButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.webContainer = webContainer;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is then called on it.
   */
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the inflater returns the inflated root and never the parent,
    // leaving attaching to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the three ids, as long as that view is itself a
   * LinearLayout.
   */
  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_container;
      // The result is cast to LinearLayout here. A view of a different type with this id throws
      // ClassCastException instead of the missing-view error.
      LinearLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      View backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view.
      return new FragmentWebBinding((LinearLayout) rootView, titleText, webContainer, backButton);
    }
    // For example, a tree missing both web_container and back_button reports only web_container,
    // because it is checked first.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
