/*
 * Binds the item_complaint_view layout. inflate builds the tree and passes its root to bind. bind
 * looks up tv_tag, a ShapeTextView, and stores it with the root LinearLayout. If tv_tag is absent,
 * bind throws a NullPointerException naming it, so a binding always has a non-null tvTag.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemComplaintViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvTag;

  /**
   * This constructor is private and is called only from bind, after tv_tag has been found.
   */
  private ItemComplaintViewBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplaintViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemComplaintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching means the inflater returns the item's own root, which bind needs. When parent
    // is non-null, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_complaint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout that contains a tv_tag view.
   */
  @NonNull
  public static ItemComplaintViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_tag;
      // The assignment casts to ShapeTextView. A view with this id of any other type throws
      // ClassCastException here.
      ShapeTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when tv_tag was found. The root cast fails if the item root is not a
      // LinearLayout.
      return new ItemComplaintViewBinding((LinearLayout) rootView, tvTag);
    }
    // tv_tag is the only id checked, so this message always carries its resource name after the
    // StringDecoder result.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
