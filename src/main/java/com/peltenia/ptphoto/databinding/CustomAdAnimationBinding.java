/*
 * Binds the custom_ad_animation layout, a RelativeLayout root that holds one PAGView from the
 * libpag library under the id pageView. inflate creates the tree, and bind looks up that view and
 * throws with its resource name if it is absent.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

import org.libpag.PAGView;

public final class CustomAdAnimationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id, so it may be any descendant of the root, not only a direct child.
   */
  @NonNull
  public final PAGView pageView;

  private CustomAdAnimationBinding(@NonNull RelativeLayout rootView, @NonNull PAGView pageView) {
    this.rootView = rootView;
    this.pageView = pageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAdAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAdAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the result the layout root for bind; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_ad_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAdAnimationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // This is the only lookup, so a failure message always names pageView.
    missingId: {
      id = R.id.pageView;
      PAGView pageView = rootView.findViewById(id);
      if (pageView == null) {
        break missingId;
      }

      // A ClassCastException results if the root is not a RelativeLayout.
      return new CustomAdAnimationBinding((RelativeLayout) rootView, pageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
