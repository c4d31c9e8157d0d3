/*
 * Binds the activity_bus_line_select_address layout: a LinearLayout root, a TextView, an EditText,
 * three plain Views, two RecyclerViews and an included sub-layout wrapped in its own
 * LayoutHistoryEmptyBinding. Both inflate overloads end in bind, which finds each child by id in a
 * fixed order and then builds the nested binding. On the first missing id it throws a
 * NullPointerException naming that id, so a binding it returns has all eight child fields set.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityBusLineSelectAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView z;

  @NonNull
  public final EditText s;

  @NonNull
  public final View t;

  @NonNull
  public final View q;

  @NonNull
  public final RecyclerView x;

  @NonNull
  public final RecyclerView w;

  @NonNull
  public final View p;

  @NonNull
  public final LayoutHistoryEmptyBinding r;

  private ActivityBusLineSelectAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView z,
      @NonNull EditText s, @NonNull View t, @NonNull View q, @NonNull RecyclerView x,
      @NonNull RecyclerView w, @NonNull View p, @NonNull LayoutHistoryEmptyBinding r) {
    this.rootView = rootView;
    this.z = z;
    this.s = s;
    this.t = t;
    this.q = q;
    this.x = x;
    this.w = w;
    this.p = p;
    this.r = r;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusLineSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call even when attachToParent is true; the parent then lends only
    // layout params, and the explicit addView below attaches, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bus_line_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusLineSelectAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.z;
      TextView z = rootView.findViewById(id);
      if (z == null) {
        break missingId;
      }

      id = R.id.s;
      EditText s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      View t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.x;
      RecyclerView x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.w;
      RecyclerView w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      // The view under R.id.r is the root of an included layout; it is null-checked here like the
      // others before it is wrapped.
      id = R.id.r;
      View r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind is not caught here, so it reaches the caller
      // directly instead of going through the message built after the block.
      LayoutHistoryEmptyBinding binding_r = LayoutHistoryEmptyBinding.bind(r);

      // The cast needs the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new ActivityBusLineSelectAddressBinding((LinearLayout) rootView, z, s, t, q, x, w, p,
          binding_r);
    }
    // The message ends with the name of the id that failed; for example, if only R.id.x is
    // missing, the six earlier lookups pass and the name of R.id.x is reported.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
