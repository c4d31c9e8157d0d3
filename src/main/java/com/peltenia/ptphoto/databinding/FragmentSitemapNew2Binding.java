/*
 * Binds the fragment_sitemap_new2 layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks up fifteen child views by id in a fixed order and stores them, with
 * the root LinearLayout, in final public fields. The first id that cannot be found stops the
 * lookups and throws a NullPointerException naming that resource, so a binding is never built with
 * a null field. Callers can either inflate a fresh tree or call bind on a view already inflated
 * from this layout.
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

public final class FragmentSitemapNew2Binding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept so getRoot can return it as a LinearLayout
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once in the constructor. Each is non-null because bind
   * constructs only after every lookup has succeeded.
   */
  @NonNull
  public final MapView O;

  @NonNull
  public final View t;

  @NonNull
  public final View u;

  @NonNull
  public final View H;

  @NonNull
  public final FrameLayout p;

  @NonNull
  public final RecyclerView z;

  @NonNull
  public final View G;

  @NonNull
  public final TextView K;

  @NonNull
  public final TextView F;

  @NonNull
  public final ImageView x;

  @NonNull
  public final View C;

  @NonNull
  public final View s;

  @NonNull
  public final View v;

  @NonNull
  public final View N;

  @NonNull
  public final View D;

  /**
   * The constructor is private, so instances of this class come only from bind, either directly or
   * through inflate.
   */
  private FragmentSitemapNew2Binding(@NonNull LinearLayout rootView, @NonNull MapView O,
      @NonNull View t, @NonNull View u, @NonNull View H, @NonNull FrameLayout p,
      @NonNull RecyclerView z, @NonNull View G, @NonNull TextView K, @NonNull TextView F,
      @NonNull ImageView x, @NonNull View C, @NonNull View s, @NonNull View v, @NonNull View N,
      @NonNull View D) {
    this.rootView = rootView;
    this.O = O;
    this.t = t;
    this.u = u;
    this.H = H;
    this.p = p;
    this.z = z;
    this.G = G;
    this.K = K;
    this.F = F;
    this.x = x;
    this.C = C;
    this.s = s;
    this.v = v;
    this.N = N;
    this.D = D;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use layout methods on
   * the root directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent-derived
   * layout params and the caller must add it somewhere.
   */
  @NonNull
  public static FragmentSitemapNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException. When parent is non-null but attachToParent is false, the root's layout
   * params still come from parent.
   */
  @NonNull
  public static FragmentSitemapNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself. The inflater then returns
    // the inflated root rather than parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_sitemap_new2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. The root must be a LinearLayout, because
   * the final cast fails with ClassCastException otherwise.
   */
  @NonNull
  public static FragmentSitemapNew2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Order only decides which id the error names. If both R.id.O and R.id.D were absent, the
      // message would name R.id.O's resource, because its check runs first.
      id = R.id.O;
      // findViewById is generic, so the assignment casts the result. A view that has this id but
      // is not a MapView causes a ClassCastException here instead of the missing-view error.
      MapView O = rootView.findViewById(id);
      if (O == null) {
        break missingId;
      }

      id = R.id.t;
      View t = rootView.findViewById(id);
      if (t == null) {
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

      id = R.id.p;
      FrameLayout p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.z;
      RecyclerView z = rootView.findViewById(id);
      if (z == null) {
        break missingId;
      }

      id = R.id.G;
      View G = rootView.findViewById(id);
      if (G == null) {
        break missingId;
      }

      id = R.id.K;
      TextView K = rootView.findViewById(id);
      if (K == null) {
        break missingId;
      }

      id = R.id.F;
      TextView F = rootView.findViewById(id);
      if (F == null) {
        break missingId;
      }

      id = R.id.x;
      ImageView x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.C;
      View C = rootView.findViewById(id);
      if (C == null) {
        break missingId;
      }

      id = R.id.s;
      View s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.N;
      View N = rootView.findViewById(id);
      if (N == null) {
        break missingId;
      }

      id = R.id.D;
      View D = rootView.findViewById(id);
      if (D == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have returned non-null.
      return new FragmentSitemapNew2Binding((LinearLayout) rootView, O, t, u, H, p, z, G, K, F, x,
          C, s, v, N, D);
    }
    // getResourceName turns the numeric id held in id into its full resource name. That name is
    // appended to the StringDecoder result to form the message.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    // A NullPointerException here means the layout lacks a required view. The caller never
    // receives a partly filled binding.
    throw new NullPointerException(missingId);
  }
}
