/*
 * Inflates or wraps the item_recycle_bus_line_list_new2 layout and keeps final references to its
 * root LinearLayout plus five children: three text views, a Lottie animation view and a plain
 * view. inflate hands the root to bind, which resolves the ids one after another. bind builds the
 * object only when all five are present; otherwise it throws with the missing id's resource name.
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

import com.airbnb.lottie.LottieAnimationView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemRecycleBusLineListNew2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LottieAnimationView lottieArrive;

  @NonNull
  public final View layoutItem;

  private ItemRecycleBusLineListNew2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLineName, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull LottieAnimationView lottieArrive, @NonNull View layoutItem) {
    this.rootView = rootView;
    this.tvLineName = tvLineName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.lottieArrive = lottieArrive;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBusLineListNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBusLineListNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the inflater returns the row root rather than the parent,
    // while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_recycle_bus_line_list_new2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBusLineListNew2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookup order decides the error. If tv_line_name and tv_status resolve but tv_time does
      // not, id is left at R.id.tv_time and the two later ids are never tried.
      id = R.id.tv_line_name;
      TextView tvLineName = rootView.findViewById(id);
      if (tvLineName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.lottie_arrive;
      // findViewById is generic, so a view with this id that is not a LottieAnimationView fails
      // the assignment with ClassCastException instead of taking the missing-id path.
      LottieAnimationView lottieArrive = rootView.findViewById(id);
      if (lottieArrive == null) {
        break missingId;
      }

      id = R.id.layout_item;
      View layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      return new ItemRecycleBusLineListNew2Binding((LinearLayout) rootView, tvLineName, tvStatus,
          tvTime, lottieArrive, layoutItem);
    }
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
