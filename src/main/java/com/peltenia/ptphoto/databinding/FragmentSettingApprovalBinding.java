/*
 * Binds the fragment_setting_approval layout, whose LinearLayout root holds fifteen child views:
 * one ImageView, five TextViews and nine plain Views. inflate produces the tree and passes it to
 * bind, which fetches the ids in a fixed order starting at D and ending at s, and builds the
 * binding only when every lookup succeeds. The first absent id stops the search and is named in
 * the NullPointerException that bind throws.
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

public final class FragmentSettingApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View D;

  @NonNull
  public final View q;

  @NonNull
  public final View r;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView A;

  @NonNull
  public final ImageView o;

  @NonNull
  public final TextView H;

  @NonNull
  public final TextView E;

  @NonNull
  public final TextView F;

  @NonNull
  public final View w;

  @NonNull
  public final View v;

  @NonNull
  public final View u;

  @NonNull
  public final View t;

  @NonNull
  public final View p;

  @NonNull
  public final View s;

  /**
   * Private and called only from bind once each of the fifteen arguments has passed its null
   * check; arguments arrive in the same order bind looks them up, D first and s last.
   */
  private FragmentSettingApprovalBinding(@NonNull LinearLayout rootView, @NonNull View D,
      @NonNull View q, @NonNull View r, @NonNull TextView y, @NonNull TextView A,
      @NonNull ImageView o, @NonNull TextView H, @NonNull TextView E, @NonNull TextView F,
      @NonNull View w, @NonNull View v, @NonNull View u, @NonNull View t, @NonNull View p,
      @NonNull View s) {
    this.rootView = rootView;
    this.D = D;
    this.q = q;
    this.r = r;
    this.y = y;
    this.A = A;
    this.o = o;
    this.H = H;
    this.E = E;
    this.F = F;
    this.w = w;
    this.v = v;
    this.u = u;
    this.t = t;
    this.p = p;
    this.s = s;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens separately so that bind receives
    // the inflated LinearLayout root instead of parent.
    View root = inflater.inflate(R.layout.fragment_setting_approval, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingApprovalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: if y and t are both absent, y is reached first
      // and named, and t is never searched for.
      id = R.id.D;
      View D = rootView.findViewById(id);
      if (D == null) {
        break missingId;
      }

      id = R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      View r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.y;
      // findViewById is generic, so a non-TextView under this id throws ClassCastException here
      // instead of breaking out with null.
      TextView y = rootView.findViewById(id);
      if (y == null) {
        break missingId;
      }

      id = R.id.A;
      TextView A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      id = R.id.o;
      ImageView o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.H;
      TextView H = rootView.findViewById(id);
      if (H == null) {
        break missingId;
      }

      id = R.id.E;
      TextView E = rootView.findViewById(id);
      if (E == null) {
        break missingId;
      }

      id = R.id.F;
      TextView F = rootView.findViewById(id);
      if (F == null) {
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

      id = R.id.u;
      View u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.t;
      View t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.s;
      View s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass; the LinearLayout cast throws
      // ClassCastException if the layout's root is another type.
      return new FragmentSettingApprovalBinding((LinearLayout) rootView, D, q, r, y, A, o, H, E, F,
          w, v, u, t, p, s);
    }
    // id holds the missing id; its full resource name is appended to the StringDecoder result to
    // form the exception message.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
