/*
 * Binds the delete confirmation popup layout, rooted in a ConstraintLayout, to typed references
 * for its two ShapeTextView buttons and two TextViews. Both inflate overloads inflate the layout
 * resource and hand the root to bind. bind resolves each child by id in a fixed order and builds
 * the binding only when all four are found. If any lookup returns null, bind throws
 * NullPointerException naming the first missing id. A layout that drops one of these views
 * therefore fails at bind time rather than on first use.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class PopDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView okButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleCopyText;

  private PopDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView okButton,
      @NonNull TextView titleText, @NonNull TextView titleCopyText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.titleText = titleText;
    this.titleCopyText = titleCopyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no parent layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The lookup order decides which id is reported when several are missing: cancel first, then
    // ok, then title, then title copy.
    missingId: {
      id = R.id.tv_delete_cancel;
      ShapeTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_delete_ok;
      ShapeTextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_delete_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_delete_title_copy;
      TextView titleCopyText = rootView.findViewById(id);
      if (titleCopyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PopDeleteBinding((ConstraintLayout) rootView, cancelButton, okButton, titleText,
          titleCopyText);
    }
    // Builds the message from StringDecoder's result followed by the resource name of the id held
    // when the block was left.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
