/*
 * Binds the tab pop layout, a FrameLayout root holding a single ImageView, to typed references.
 * Both inflate overloads inflate the layout resource and pass the root to bind. bind looks up the
 * image once and throws NullPointerException naming its id when it is absent.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class TabPopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView popImage;

  private TabPopBinding(@NonNull FrameLayout rootView, @NonNull ImageView popImage) {
    this.rootView = rootView;
    this.popImage = popImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the root is attached by hand
   * after inflating detached.
   */
  @NonNull
  public static TabPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pop;
      // If the view with this id is not an ImageView, the assignment throws ClassCastException
      // instead of reaching the null check.
      ImageView popImage = rootView.findViewById(id);
      if (popImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new TabPopBinding((FrameLayout) rootView, popImage);
    }
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
