/*
 * Wraps the item_recycle_bus_line_route_detail layout, keeping its root LinearLayout and two views
 * resolved by id. inflate always passes through bind, which throws if either id is missing.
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

public final class ItemRecycleBusLineRouteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView r;

  @NonNull
  public final View p;

  private ItemRecycleBusLineRouteDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView r,
      @NonNull View p) {
    this.rootView = rootView;
    this.r = r;
    this.p = p;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBusLineRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBusLineRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root itself comes back for bind; adding to the parent happens
    // next.
    View root = inflater.inflate(R.layout.item_recycle_bus_line_route_detail, parent, false);
    // A null parent with this flag set throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBusLineRouteDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The two ids are tried as r then p. If r is missing, p is never looked up and the error
      // names r.
      id = R.id.r;
      TextView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      return new ItemRecycleBusLineRouteDetailBinding((LinearLayout) rootView, r, p);
    }
    // Uses id from the break, so the message ends with the resource name of the lookup that
    // failed.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
