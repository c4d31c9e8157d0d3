/*
 * Binds the activity_location_select_tips layout: a LinearLayout root with two child views kept as
 * plain View. The inflate overloads inflate the layout and hand the root to bind, which looks up
 * both children by id in order and throws a NullPointerException naming the first missing id, so a
 * binding it returns has both fields set.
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

public final class ActivityLocationSelectTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tvSelectLocation;

  @NonNull
  public final View tvLocal;

  private ActivityLocationSelectTipsBinding(@NonNull LinearLayout rootView,
      @NonNull View tvSelectLocation, @NonNull View tvLocal) {
    this.rootView = rootView;
    this.tvSelectLocation = tvSelectLocation;
    this.tvLocal = tvLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSelectTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSelectTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params because attach is false; addView below attaches, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_select_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSelectTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_select_location;
      View tvSelectLocation = rootView.findViewById(id);
      if (tvSelectLocation == null) {
        break missingId;
      }

      id = R.id.tv_local;
      View tvLocal = rootView.findViewById(id);
      if (tvLocal == null) {
        break missingId;
      }

      // Reached only if both lookups succeed; the cast needs the layout root to be a LinearLayout.
      return new ActivityLocationSelectTipsBinding((LinearLayout) rootView, tvSelectLocation,
          tvLocal);
    }
    // If tv_select_location is missing, tv_local is never looked up and the message ends with the
    // name of the first id.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
