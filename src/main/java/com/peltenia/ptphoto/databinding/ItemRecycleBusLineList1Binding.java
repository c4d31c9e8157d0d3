/*
 * Binds the item_recycle_bus_line_list1 layout. inflate builds the tree and passes its root to
 * bind. bind looks up five children in a fixed order: three TextViews, a LottieAnimationView and a
 * plain View. It stores them with the root LinearLayout. The first id not found ends the lookups
 * with a NullPointerException naming that resource, so an instance exists only when all five are
 * present.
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

public final class ItemRecycleBusLineList1Binding implements ViewBinding {
  /**
   * Holds the view passed to bind, and getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor and is non-null in any instance.
   */
  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView s;

  @NonNull
  public final LottieAnimationView q;

  @NonNull
  public final View p;

  /**
   * The constructor is private, so bind is the only place that builds instances, and only once all
   * five lookups have succeeded.
   */
  private ItemRecycleBusLineList1Binding(@NonNull LinearLayout rootView, @NonNull TextView t,
      @NonNull TextView u, @NonNull TextView s, @NonNull LottieAnimationView q, @NonNull View p) {
    this.rootView = rootView;
    this.t = t;
    this.u = u;
    this.s = s;
    this.q = q;
    this.p = p;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBusLineList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ItemRecycleBusLineList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, the inflater returns the item's own root for bind. When parent is given,
    // it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_recycle_bus_line_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout containing all five ids.
   */
  @NonNull
  public static ItemRecycleBusLineList1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Because checks run in this order, if both R.id.t and R.id.p are missing, only R.id.t's
      // name is reported.
      id = R.id.t;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.u;
      TextView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.q;
      // The assignment casts to LottieAnimationView. A different view type with this id throws
      // ClassCastException here.
      LottieAnimationView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      // Reached only when none of the five lookups returned null.
      return new ItemRecycleBusLineList1Binding((LinearLayout) rootView, t, u, s, q, p);
    }
    // getResourceName converts the failed numeric id into its full name, which follows the
    // StringDecoder result in the message.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
