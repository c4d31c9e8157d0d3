/*
 * Gives typed access to seven children of activity_bus_line_search_destination under a
 * LinearLayout root, storing a LayoutHistoryEmptyBinding for the last one instead of the raw view.
 * inflate builds the layout and passes its root to bind. bind finds the ids in order and
 * constructs the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityBusLineSearchDestinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText r;

  @NonNull
  public final View s;

  @NonNull
  public final RecyclerView u;

  @NonNull
  public final RecyclerView v;

  @NonNull
  public final View p;

  @NonNull
  public final View o;

  /**
   * Nested binding for the included view q, not the view itself.
   */
  @NonNull
  public final LayoutHistoryEmptyBinding q;

  private ActivityBusLineSearchDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText r, @NonNull View s, @NonNull RecyclerView u, @NonNull RecyclerView v,
      @NonNull View p, @NonNull View o, @NonNull LayoutHistoryEmptyBinding q) {
    this.rootView = rootView;
    this.r = r;
    this.s = s;
    this.u = u;
    this.v = v;
    this.p = p;
    this.o = o;
    this.q = q;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineSearchDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflated root, not the parent, is what
   * bind receives.
   */
  @NonNull
  public static ActivityBusLineSearchDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bus_line_search_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusLineSearchDestinationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.r;
      // Unchecked cast: a non-EditText view under this id throws ClassCastException instead of
      // failing the null check.
      EditText r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      View s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.u;
      RecyclerView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.v;
      RecyclerView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.o;
      View o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }
      // q is looked up last, so wrapping happens only after every other id was found, and the
      // nested bind never runs for an incomplete outer layout.
      LayoutHistoryEmptyBinding binding_q = LayoutHistoryEmptyBinding.bind(q);

      return new ActivityBusLineSearchDestinationBinding((LinearLayout) rootView, r, s, u, v, p, o,
          binding_q);
    }
    // Names the failed id after a decoded prefix.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
