/*
 * Binds the fragment_private_tools layout, whose LinearLayout root holds six child views looked up
 * by id. Both inflate overloads end in bind, which checks the ids in the fixed order q, t, r, s,
 * o, p and builds the binding only when all six are found. The first absent one ends the search
 * with a NullPointerException carrying its resource name.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class FragmentPrivateToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View q;

  @NonNull
  public final View t;

  @NonNull
  public final View r;

  @NonNull
  public final View s;

  @NonNull
  public final View o;

  @NonNull
  public final View p;

  private FragmentPrivateToolsBinding(@NonNull LinearLayout rootView, @NonNull View q,
      @NonNull View t, @NonNull View r, @NonNull View s, @NonNull View o, @NonNull View p) {
    this.rootView = rootView;
    this.q = q;
    this.t = t;
    this.r = r;
    this.s = s;
    this.o = o;
    this.p = p;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_private_tools, parent, false);
    // When attachToParent is true, parent must be non-null, since the root is added to it here
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.q;
      // findViewById searches rootView and all its descendants, so a matching id anywhere below
      // the root counts.
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.t;
      View t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.r;
      View r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      View s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.o;
      View o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      // Reached only after all six checks pass; for example, if r is missing, q and t have already
      // been found but s, o and p are never looked up.
      return new FragmentPrivateToolsBinding((LinearLayout) rootView, q, t, r, s, o, p);
    }
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
