/*
 * Inflates or wraps the item_recycle_bus_line_station_list3 layout and stores final references to
 * its root LinearLayout and seven views resolved by id. The inflate methods always end in bind,
 * which tries the ids in a fixed order. bind either passes every view to the private constructor
 * or throws with the first missing id's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemRecycleBusLineStationList3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView r;

  @NonNull
  public final TextView u;

  @NonNull
  public final View q;

  @NonNull
  public final TextView s;

  @NonNull
  public final ImageView p;

  @NonNull
  public final TextView t;

  @NonNull
  public final View o;

  private ItemRecycleBusLineStationList3Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView r, @NonNull TextView u, @NonNull View q, @NonNull TextView s,
      @NonNull ImageView p, @NonNull TextView t, @NonNull View o) {
    this.rootView = rootView;
    this.r = r;
    this.u = u;
    this.q = q;
    this.s = s;
    this.p = p;
    this.t = t;
    this.o = o;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBusLineStationList3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBusLineStationList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout params only; attach false keeps the inflated root as the
    // return value.
    View root = inflater.inflate(R.layout.item_recycle_bus_line_station_list3, parent, false);
    // Needs a non-null parent when true, because addView is invoked on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBusLineStationList3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The sequence is r, u, q, s, p, t, o. For instance, with r present and u missing, id is
    // R.id.u at the break and the other five lookups never run.
    missingId: {
      id = R.id.r;
      RecyclerView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.p;
      ImageView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.o;
      View o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      // Built only when all seven lookups succeed. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root class.
      return new ItemRecycleBusLineStationList3Binding((LinearLayout) rootView, r, u, q, s, p, t,
          o);
    }
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
