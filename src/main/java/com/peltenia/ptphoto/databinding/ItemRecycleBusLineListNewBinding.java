/*
 * Inflates or wraps the item_recycle_bus_line_list_new layout and keeps final references to its
 * root LinearLayout and six views resolved by id in bind. Both inflate paths end in bind, which
 * resolves the ids in a fixed sequence. It constructs the object only when every one is found, so
 * the public fields are never null after construction.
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

import com.airbnb.lottie.LottieAnimationView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemRecycleBusLineListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView u;

  @NonNull
  public final ImageView q;

  @NonNull
  public final TextView v;

  @NonNull
  public final LottieAnimationView r;

  @NonNull
  public final TextView t;

  @NonNull
  public final View p;

  private ItemRecycleBusLineListNewBinding(@NonNull LinearLayout rootView, @NonNull TextView u,
      @NonNull ImageView q, @NonNull TextView v, @NonNull LottieAnimationView r,
      @NonNull TextView t, @NonNull View p) {
    this.rootView = rootView;
    this.u = u;
    this.q = q;
    this.v = v;
    this.r = r;
    this.t = t;
    this.p = p;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBusLineListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBusLineListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_recycle_bus_line_list_new, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBusLineListNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The ids are tried in the order u, q, v, r, t, p. If both q and t were absent, only q would
    // be reported because the block is left at the first miss.
    missingId: {
      id = R.id.u;
      TextView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.q;
      ImageView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.r;
      LottieAnimationView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      return new ItemRecycleBusLineListNewBinding((LinearLayout) rootView, u, q, v, r, t, p);
    }
    // id survives the break, so getResourceName resolves exactly the id that failed.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
