/*
 * Binds the item_recycle_bus_line_plan_detail_list layout: a root LinearLayout holding a view
 * found as root_layout, two text views and an icon image view. inflate produces the tree and bind
 * resolves the four ids in order. bind constructs the object only if none is missing, and
 * otherwise throws with the first missing id's name.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemRecycleBusLinePlanDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id inside the root, so it is a different reference from the LinearLayout returned by
   * getRoot unless the root itself carries the root_layout id.
   */
  @NonNull
  public final View rootLayout;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  private ItemRecycleBusLinePlanDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull View rootLayout, @NonNull TextView distanceText, @NonNull TextView titleText,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.distanceText = distanceText;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBusLinePlanDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBusLinePlanDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflated root, not the parent, is returned to bind.
    View root = inflater.inflate(R.layout.item_recycle_bus_line_plan_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBusLinePlanDetailListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.root_layout;
      View rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      // If root_layout is found but distance_text is not, id is R.id.distance_text when the block
      // is left, and title_text and icon_image are never looked up.
      id = R.id.distance_text;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemRecycleBusLinePlanDetailListBinding((LinearLayout) rootView, rootLayout,
          distanceText, titleText, iconImage);
    }
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
