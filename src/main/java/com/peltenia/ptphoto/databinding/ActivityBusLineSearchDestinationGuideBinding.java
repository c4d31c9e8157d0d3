/*
 * Gives typed access to eight children of activity_bus_line_search_destination_guide under a
 * LinearLayout root. They are two RecyclerViews, an EditText, a FrameLayout, three plain Views and
 * a LayoutHistoryEmptyBinding for an included view. inflate builds the layout and passes its root
 * to bind, which resolves the ids in order. It constructs the binding only if none is missing;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityBusLineSearchDestinationGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View t;

  @NonNull
  public final RecyclerView w;

  @NonNull
  public final EditText s;

  @NonNull
  public final RecyclerView x;

  @NonNull
  public final View q;

  @NonNull
  public final FrameLayout o;

  @NonNull
  public final View p;

  /**
   * Holds the nested binding built from the included view, not the View.
   */
  @NonNull
  public final LayoutHistoryEmptyBinding r;

  private ActivityBusLineSearchDestinationGuideBinding(@NonNull LinearLayout rootView,
      @NonNull View t, @NonNull RecyclerView w, @NonNull EditText s, @NonNull RecyclerView x,
      @NonNull View q, @NonNull FrameLayout o, @NonNull View p,
      @NonNull LayoutHistoryEmptyBinding r) {
    this.rootView = rootView;
    this.t = t;
    this.w = w;
    this.s = s;
    this.x = x;
    this.q = q;
    this.o = o;
    this.p = p;
    this.r = r;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineSearchDestinationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; bind gets the inflated root either way.
   */
  @NonNull
  public static ActivityBusLineSearchDestinationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bus_line_search_destination_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run t, w, s, x, q, o, p, r; with both w and r missing, only w is named.
   */
  @NonNull
  public static ActivityBusLineSearchDestinationGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.t;
      View t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.w;
      RecyclerView w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      id = R.id.s;
      // Typed lookup: a view under this id that is not an EditText throws ClassCastException from
      // the unchecked cast.
      EditText s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.x;
      RecyclerView x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.o;
      FrameLayout o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.r;
      View r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }
      // r is looked up last, so the nested bind runs only once every other child was found.
      LayoutHistoryEmptyBinding binding_r = LayoutHistoryEmptyBinding.bind(r);

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups
      // succeeded.
      return new ActivityBusLineSearchDestinationGuideBinding((LinearLayout) rootView, t, w, s, x,
          q, o, p, binding_r);
    }
    // The id's resource name follows a decoded prefix.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
