/*
 * Binds the item_recycle_search_station_list layout, whose LinearLayout root holds three TextViews
 * u, s and t and one View o, each found by the id with the same name. inflate creates the tree and
 * hands it to bind, which resolves each child or throws.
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

public final class ItemRecycleSearchStationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final View o;

  private ItemRecycleSearchStationListBinding(@NonNull LinearLayout rootView, @NonNull TextView u,
      @NonNull TextView s, @NonNull TextView t, @NonNull View o) {
    this.rootView = rootView;
    this.u = u;
    this.s = s;
    this.t = t;
    this.o = o;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleSearchStationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Called with only an inflater, the row is built detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleSearchStationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_search_station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleSearchStationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.u;
      // The check order u, s, t, o decides which id the exception reports when more than one is
      // absent.
      TextView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = rootView.findViewById(id);
      if (s == null) {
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

      return new ItemRecycleSearchStationListBinding((LinearLayout) rootView, u, s, t, o);
    }
    // Reaching this line means a lookup returned null. The NullPointerException message joins
    // StringDecoder's result with that id's full resource name.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
