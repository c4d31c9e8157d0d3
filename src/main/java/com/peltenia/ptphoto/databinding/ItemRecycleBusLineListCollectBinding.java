/*
 * Turns the item_recycle_bus_line_list_collect layout into an object with final references to its
 * root LinearLayout and two child views found by id. Both inflate overloads funnel into bind. bind
 * looks the ids up in order and either hands the views to the private constructor or throws, so an
 * instance never holds a null view.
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

public final class ItemRecycleBusLineListCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final View layoutItem;

  private ItemRecycleBusLineListCollectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLineName, @NonNull View layoutItem) {
    this.rootView = rootView;
    this.tvLineName = tvLineName;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBusLineListCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBusLineListCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. With attach false
    // the call returns the inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_recycle_bus_line_list_collect, parent, false);
    // Attaching requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBusLineListCollectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_line_name;
      TextView tvLineName = rootView.findViewById(id);
      if (tvLineName == null) {
        break missingId;
      }

      id = R.id.layout_item;
      View layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      return new ItemRecycleBusLineListCollectBinding((LinearLayout) rootView, tvLineName,
          layoutItem);
    }
    // Reached only by a break, so id is the lookup that failed. If layout_item alone is absent, id
    // is R.id.layout_item and its full resource name ends the message.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
