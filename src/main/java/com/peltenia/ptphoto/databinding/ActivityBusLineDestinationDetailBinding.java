/*
 * Gives typed access to fourteen child views of activity_bus_line_destination_detail under a
 * LinearLayout root, each field named exactly as its R.id entry. inflate builds the layout and
 * passes the root to bind. bind looks the ids up in a fixed order and uses the private constructor
 * only once every lookup has returned a view. The first missing id ends the search and is named in
 * a NullPointerException. Nine fields are typed as plain View, so using widget methods on them
 * needs a cast.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityBusLineDestinationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View p;

  @NonNull
  public final View q;

  @NonNull
  public final MapView I;

  @NonNull
  public final View y;

  @NonNull
  public final FrameLayout o;

  @NonNull
  public final TextView H;

  @NonNull
  public final View r;

  @NonNull
  public final View s;

  @NonNull
  public final View D;

  @NonNull
  public final View C;

  @NonNull
  public final View x;

  @NonNull
  public final View w;

  @NonNull
  public final TextView B;

  @NonNull
  public final TextView A;

  private ActivityBusLineDestinationDetailBinding(@NonNull LinearLayout rootView, @NonNull View p,
      @NonNull View q, @NonNull MapView I, @NonNull View y, @NonNull FrameLayout o,
      @NonNull TextView H, @NonNull View r, @NonNull View s, @NonNull View D, @NonNull View C,
      @NonNull View x, @NonNull View w, @NonNull TextView B, @NonNull TextView A) {
    this.rootView = rootView;
    this.p = p;
    this.q = q;
    this.I = I;
    this.y = y;
    this.o = o;
    this.H = H;
    this.r = r;
    this.s = s;
    this.D = D;
    this.C = C;
    this.x = x;
    this.w = w;
    this.B = B;
    this.A = A;
  }

  /**
   * Narrows the interface's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineDestinationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. addView is called on it after inflating with
   * attach off, so bind still receives the layout root.
   */
  @NonNull
  public static ActivityBusLineDestinationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bus_line_destination_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported: with both p and A missing, only p is named.
   */
  @NonNull
  public static ActivityBusLineDestinationDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.I;
      // findViewById's result is cast to MapView without a check, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      MapView I = rootView.findViewById(id);
      if (I == null) {
        break missingId;
      }

      id = R.id.y;
      View y = rootView.findViewById(id);
      if (y == null) {
        break missingId;
      }

      id = R.id.o;
      FrameLayout o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.H;
      TextView H = rootView.findViewById(id);
      if (H == null) {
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

      id = R.id.D;
      View D = rootView.findViewById(id);
      if (D == null) {
        break missingId;
      }

      id = R.id.C;
      View C = rootView.findViewById(id);
      if (C == null) {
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

      id = R.id.B;
      TextView B = rootView.findViewById(id);
      if (B == null) {
        break missingId;
      }

      id = R.id.A;
      TextView A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most share the View type, so a
      // swapped pair would still compile and fill the wrong fields.
      return new ActivityBusLineDestinationDetailBinding((LinearLayout) rootView, p, q, I, y, o, H,
          r, s, D, C, x, w, B, A);
    }
    // getResourceName gives the id's package:type/entry name, which follows a decoded prefix.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    // No binding is returned with a null field; the exception reaches the caller of bind or
    // inflate.
    throw new NullPointerException(missingId);
  }
}
