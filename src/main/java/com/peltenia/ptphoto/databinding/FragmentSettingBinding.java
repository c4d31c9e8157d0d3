/*
 * Binds the fragment_setting layout: its LinearLayout root plus nineteen child views, of which
 * five are TextViews, one is an ImageView and thirteen are plain Views. Both inflate overloads end
 * in bind, which looks the ids up in a fixed order from H to J and constructs the binding only
 * when all nineteen are present, so no field is ever null. The first missing id halts the lookups
 * and is reported by name in a NullPointerException.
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

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View H;

  @NonNull
  public final View t;

  @NonNull
  public final View r;

  @NonNull
  public final View A;

  @NonNull
  public final View B;

  @NonNull
  public final TextView C;

  @NonNull
  public final TextView E;

  @NonNull
  public final View y;

  @NonNull
  public final View q;

  @NonNull
  public final View o;

  @NonNull
  public final View x;

  @NonNull
  public final View w;

  @NonNull
  public final View v;

  @NonNull
  public final View s;

  @NonNull
  public final View u;

  @NonNull
  public final ImageView p;

  @NonNull
  public final TextView L;

  @NonNull
  public final TextView I;

  @NonNull
  public final TextView J;

  /**
   * Private, so bind is the only way in; parameters follow bind's lookup order rather than any
   * grouping by type.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull View H, @NonNull View t,
      @NonNull View r, @NonNull View A, @NonNull View B, @NonNull TextView C, @NonNull TextView E,
      @NonNull View y, @NonNull View q, @NonNull View o, @NonNull View x, @NonNull View w,
      @NonNull View v, @NonNull View s, @NonNull View u, @NonNull ImageView p, @NonNull TextView L,
      @NonNull TextView I, @NonNull TextView J) {
    this.rootView = rootView;
    this.H = H;
    this.t = t;
    this.r = r;
    this.A = A;
    this.B = B;
    this.C = C;
    this.E = E;
    this.y = y;
    this.q = q;
    this.o = o;
    this.x = x;
    this.w = w;
    this.v = v;
    this.s = s;
    this.u = u;
    this.p = p;
    this.L = L;
    this.I = I;
    this.J = J;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, which leaves the root detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root its layout params while returning the
    // root itself, which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // When attaching, parent must be non-null, because the root is added to it right after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The nineteen lookups run in this order; if o is the only absent view, the nine before it
      // are found and the nine after it are never looked up.
      id = R.id.H;
      View H = rootView.findViewById(id);
      if (H == null) {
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

      id = R.id.A;
      View A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      id = R.id.B;
      View B = rootView.findViewById(id);
      if (B == null) {
        break missingId;
      }

      id = R.id.C;
      // Typed lookup: a view under this id that is not a TextView throws ClassCastException
      // instead of producing null.
      TextView C = rootView.findViewById(id);
      if (C == null) {
        break missingId;
      }

      id = R.id.E;
      TextView E = rootView.findViewById(id);
      if (E == null) {
        break missingId;
      }

      id = R.id.y;
      View y = rootView.findViewById(id);
      if (y == null) {
        break missingId;
      }

      id = R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.o;
      View o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.x;
      View x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.w;
      View w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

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

      id = R.id.p;
      // The same typed rule holds for this ImageView: a view of another type under this id throws
      // rather than breaking out.
      ImageView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.L;
      TextView L = rootView.findViewById(id);
      if (L == null) {
        break missingId;
      }

      id = R.id.I;
      TextView I = rootView.findViewById(id);
      if (I == null) {
        break missingId;
      }

      id = R.id.J;
      TextView J = rootView.findViewById(id);
      if (J == null) {
        break missingId;
      }

      // Reached only once all nineteen checks pass; the cast assumes the inflated root is a
      // LinearLayout.
      return new FragmentSettingBinding((LinearLayout) rootView, H, t, r, A, B, C, E, y, q, o, x, w,
          v, s, u, p, L, I, J);
    }
    // id still names the missing view; getResourceName gives its full resource name, which is
    // appended to the StringDecoder result to form the message.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
