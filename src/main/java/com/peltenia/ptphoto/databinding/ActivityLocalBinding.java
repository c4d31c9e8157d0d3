/*
 * Binds the activity_local layout: a LinearLayout root holding five plain Views, two RecyclerViews
 * and a TextView. The inflate overloads inflate the layout and pass the root to bind, which may
 * also be called directly on an inflated root. bind finds the eight children by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find, so a binding it
 * returns has every field non-null.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View s;

  @NonNull
  public final View u;

  @NonNull
  public final View q;

  @NonNull
  public final View x;

  @NonNull
  public final RecyclerView w;

  @NonNull
  public final RecyclerView v;

  @NonNull
  public final View o;

  @NonNull
  public final TextView A;

  private ActivityLocalBinding(@NonNull LinearLayout rootView, @NonNull View s, @NonNull View u,
      @NonNull View q, @NonNull View x, @NonNull RecyclerView w, @NonNull RecyclerView v,
      @NonNull View o, @NonNull TextView A) {
    this.rootView = rootView;
    this.s = s;
    this.u = u;
    this.q = q;
    this.x = x;
    this.w = w;
    this.v = v;
    this.o = o;
    this.A = A;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call; the parent only lends layout params, and addView below
    // attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.s;
      View s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.u;
      View u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.x;
      View x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.w;
      // Two RecyclerViews, under R.id.w and R.id.v, are checked one after the other; if both are
      // missing, only R.id.w is reported, because the block is left at the first failure.
      RecyclerView w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      id = R.id.v;
      RecyclerView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.o;
      View o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.A;
      TextView A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityLocalBinding((LinearLayout) rootView, s, u, q, x, w, v, o, A);
    }
    // The resource name of the id of the failed lookup ends the exception message.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
