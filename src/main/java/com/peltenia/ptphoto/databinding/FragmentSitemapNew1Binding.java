/*
 * Binds the fragment_sitemap_new1 layout: a LinearLayout root and thirteen child views, among them
 * a MapView, a FrameLayout, a RecyclerView, a TextView and an ImageView, with the other eight held
 * as plain Views. inflate builds the view tree and always finishes in bind, which looks the ids up
 * in the order I, s, t, p, x, B, A, q, C, r, u, H, w. The binding is built only when all thirteen
 * are found; the first absent one is named in a NullPointerException.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class FragmentSitemapNew1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView I;

  @NonNull
  public final View s;

  @NonNull
  public final View t;

  @NonNull
  public final FrameLayout p;

  @NonNull
  public final RecyclerView x;

  @NonNull
  public final View B;

  @NonNull
  public final TextView A;

  @NonNull
  public final View q;

  @NonNull
  public final View C;

  @NonNull
  public final View r;

  @NonNull
  public final View u;

  @NonNull
  public final View H;

  @NonNull
  public final ImageView w;

  /**
   * Private; bind is the only caller and passes arguments in its own lookup order.
   */
  private FragmentSitemapNew1Binding(@NonNull LinearLayout rootView, @NonNull MapView I,
      @NonNull View s, @NonNull View t, @NonNull FrameLayout p, @NonNull RecyclerView x,
      @NonNull View B, @NonNull TextView A, @NonNull View q, @NonNull View C, @NonNull View r,
      @NonNull View u, @NonNull View H, @NonNull ImageView w) {
    this.rootView = rootView;
    this.I = I;
    this.s = s;
    this.t = t;
    this.p = p;
    this.x = x;
    this.B = B;
    this.A = A;
    this.q = q;
    this.C = C;
    this.r = r;
    this.u = u;
    this.H = H;
    this.w = w;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitemapNew1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitemapNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done after inflation so that bind
    // receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_sitemap_new1, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitemapNew1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // If x and w are both missing, the search stops at x, the fifth lookup, so only x is
      // reported and w is never checked.
      id = R.id.I;
      MapView I = rootView.findViewById(id);
      if (I == null) {
        break missingId;
      }

      id = R.id.s;
      View s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      View t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.p;
      FrameLayout p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.x;
      // Typed lookups such as this RecyclerView one throw ClassCastException when the id matches a
      // view of another class.
      RecyclerView x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.B;
      View B = rootView.findViewById(id);
      if (B == null) {
        break missingId;
      }

      id = R.id.A;
      TextView A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      id = R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.C;
      View C = rootView.findViewById(id);
      if (C == null) {
        break missingId;
      }

      id = R.id.r;
      View r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.u;
      View u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.H;
      View H = rootView.findViewById(id);
      if (H == null) {
        break missingId;
      }

      id = R.id.w;
      ImageView w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      // All thirteen checks have passed, so no field of the binding is null; the root cast
      // requires a LinearLayout.
      return new FragmentSitemapNew1Binding((LinearLayout) rootView, I, s, t, p, x, B, A, q, C, r,
          u, H, w);
    }
    // Built from the StringDecoder result followed by the resource name of id, which still holds
    // the missing view's id.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
