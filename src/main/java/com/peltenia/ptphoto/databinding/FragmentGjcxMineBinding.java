/*
 * Binds a LinearLayout-rooted layout with three TextViews D, E and F and six further views typed
 * as View. Both inflate overloads end in bind. bind looks up all nine ids in a fixed order, D
 * first and B last, and builds the binding only when every one is found. Each field takes the view
 * found under the id of the same name.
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

public final class FragmentGjcxMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The TextView fields get an implicit cast at lookup, so another widget type under these ids
   * throws ClassCastException in bind.
   */
  @NonNull
  public final TextView D;

  @NonNull
  public final TextView E;

  @NonNull
  public final TextView F;

  @NonNull
  public final View x;

  @NonNull
  public final View w;

  @NonNull
  public final View A;

  @NonNull
  public final View z;

  @NonNull
  public final View v;

  @NonNull
  public final View B;

  private FragmentGjcxMineBinding(@NonNull LinearLayout rootView, @NonNull TextView D,
      @NonNull TextView E, @NonNull TextView F, @NonNull View x, @NonNull View w, @NonNull View A,
      @NonNull View z, @NonNull View v, @NonNull View B) {
    this.rootView = rootView;
    this.D = D;
    this.E = E;
    this.F = F;
    this.x = x;
    this.w = w;
    this.A = A;
    this.z = z;
    this.v = v;
    this.B = B;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGjcxMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGjcxMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the layout root. addView then needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gjcx_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGjcxMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // A layout missing several ids reports only the first in this sequence; for example, with
      // both A and B absent, the message names A.
      id = R.id.D;
      TextView D = rootView.findViewById(id);
      if (D == null) {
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

      id = R.id.A;
      View A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      id = R.id.z;
      View z = rootView.findViewById(id);
      if (z == null) {
        break missingId;
      }

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.B;
      View B = rootView.findViewById(id);
      if (B == null) {
        break missingId;
      }

      // Constructor order is D, E, F, x, w, A, z, v, B, the same as the lookup order. The six View
      // parameters are interchangeable to the compiler, so order has to be kept by hand.
      return new FragmentGjcxMineBinding((LinearLayout) rootView, D, E, F, x, w, A, z, v, B);
    }
    // The resource name of the missing id ends the exception message.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
