/*
 * Binds the dialog_location_permission_tips layout: a LinearLayout root and two child views with
 * ids o and p. Inflating goes through inflate, which always calls bind. bind resolves o and then p
 * and throws a NullPointerException with the resource name of whichever is missing first.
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

public final class DialogLocationPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View o;

  @NonNull
  public final View p;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private DialogLocationPermissionTipsBinding(@NonNull LinearLayout rootView, @NonNull View o,
      @NonNull View p) {
    this.rootView = rootView;
    this.o = o;
    this.p = p;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is the layout root because attachToRoot is false; the addView call then
    // attaches it if requested.
    View root = inflater.inflate(R.layout.dialog_location_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationPermissionTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.o;
      // If both o and p are missing, only o is reported, because the block exits at the first
      // failure.
      View o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DialogLocationPermissionTipsBinding((LinearLayout) rootView, o, p);
    }
    // getResourceName resolves id against rootView's resources.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
