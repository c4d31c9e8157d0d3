/*
 * Wraps the marker-to-there layout, whose ShapeLinearLayout root holds a single text view looked
 * up by id. inflate expands the layout and defers to bind, which returns the holder or throws
 * NullPointerException with the missing resource name.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class LayoutMarkerToThereBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView tvMarkerToThere;

  private LayoutMarkerToThereBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView tvMarkerToThere) {
    this.rootView = rootView;
    this.tvMarkerToThere = tvMarkerToThere;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerToThereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerToThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps its layout params on the root without adding
    // it; the explicit addView below does that only when requested, and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_marker_to_there, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerToThereBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_marker_to_there;
      ShapeTextView tvMarkerToThere = rootView.findViewById(id);
      if (tvMarkerToThere == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException, even after the text view
      // was found.
      return new LayoutMarkerToThereBinding((ShapeLinearLayout) rootView, tvMarkerToThere);
    }
    // Only the single lookup can break here, so the message always names tv_marker_to_there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
