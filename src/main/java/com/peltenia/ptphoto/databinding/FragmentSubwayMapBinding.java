/*
 * Binds the fragment_subway_map layout. inflate builds the view tree and calls bind on its root.
 * bind looks up twelve child views by id in a fixed order, and their types include TextView,
 * WebView, ImageView and plain View. The views are stored with the root LinearLayout in final
 * public fields. The first id not found ends the lookups with a NullPointerException naming that
 * resource, so a binding exists only when all twelve are present.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class FragmentSubwayMapBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is set only in the constructor and is non-null by the time the binding
   * exists.
   */
  @NonNull
  public final TextView t;

  @NonNull
  public final WebView C;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView w;

  @NonNull
  public final ImageView q;

  @NonNull
  public final TextView z;

  @NonNull
  public final TextView A;

  @NonNull
  public final TextView B;

  @NonNull
  public final View r;

  @NonNull
  public final View p;

  @NonNull
  public final View s;

  @NonNull
  public final View v;

  /**
   * The constructor is private, so bind is the single place that builds instances, and it does so
   * only after every lookup has succeeded.
   */
  private FragmentSubwayMapBinding(@NonNull LinearLayout rootView, @NonNull TextView t,
      @NonNull WebView C, @NonNull TextView x, @NonNull TextView w, @NonNull ImageView q,
      @NonNull TextView z, @NonNull TextView A, @NonNull TextView B, @NonNull View r,
      @NonNull View p, @NonNull View s, @NonNull View v) {
    this.rootView = rootView;
    this.t = t;
    this.C = C;
    this.x = x;
    this.w = w;
    this.q = q;
    this.z = z;
    this.A = A;
    this.B = B;
    this.r = r;
    this.p = p;
    this.s = s;
    this.v = v;
  }

  /**
   * Returning LinearLayout instead of View lets callers reach layout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root is returned detached and without
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentSubwayMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true while parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static FragmentSubwayMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here, so it returns the root itself, which bind needs.
    // Any attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_subway_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and all twelve ids must resolve beneath it.
   */
  @NonNull
  public static FragmentSubwayMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Checks run in this order, so when several views are missing, only the earliest one is
      // reported. For example, if both R.id.t and R.id.v are absent, only R.id.t's name appears.
      id = R.id.t;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      id = R.id.C;
      // The assignment casts the result. A view with this id that is not a WebView raises
      // ClassCastException here.
      WebView C = rootView.findViewById(id);
      if (C == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.w;
      TextView w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      id = R.id.q;
      ImageView q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.z;
      TextView z = rootView.findViewById(id);
      if (z == null) {
        break missingId;
      }

      id = R.id.A;
      TextView A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      id = R.id.B;
      TextView B = rootView.findViewById(id);
      if (B == null) {
        break missingId;
      }

      id = R.id.r;
      View r = rootView.findViewById(id);
      if (r == null) {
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

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      // Reached only when none of the twelve lookups returned null.
      return new FragmentSubwayMapBinding((LinearLayout) rootView, t, C, x, w, q, z, A, B, r, p, s,
          v);
    }
    // The message combines the StringDecoder result with the resource name of whichever id was
    // being looked up when the block was left.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
