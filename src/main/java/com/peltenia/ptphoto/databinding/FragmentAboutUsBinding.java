/*
 * Binds the fragment_about_us layout, a LinearLayout root with four TextViews and three plain
 * views. Both inflate overloads produce the tree and delegate to bind, which looks up r, w, t, o,
 * p, v and s in that order. The binding is created only when all seven are found. The first
 * missing id stops the search and is reported in a NullPointerException.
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

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView t;

  @NonNull
  public final View o;

  @NonNull
  public final View p;

  @NonNull
  public final TextView v;

  @NonNull
  public final View s;

  /**
   * Only bind constructs instances, and it checks every argument for null first.
   */
  private FragmentAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView r,
      @NonNull TextView w, @NonNull TextView t, @NonNull View o, @NonNull View p,
      @NonNull TextView v, @NonNull View s) {
    this.rootView = rootView;
    this.r = r;
    this.w = w;
    this.t = t;
    this.o = o;
    this.p = p;
    this.v = v;
    this.s = s;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but never attaches, so root is always the
    // layout's top view.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.r;
      // For example, if r, w and t resolve but o does not, id is left as R.id.o and p, v and s are
      // never looked up.
      TextView r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.w;
      TextView w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = rootView.findViewById(id);
      if (t == null) {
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

      id = R.id.v;
      // v is the only TextView looked up after the plain views; a non-TextView under this id
      // throws ClassCastException.
      TextView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.s;
      View s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new FragmentAboutUsBinding((LinearLayout) rootView, r, w, t, o, p, v, s);
    }
    // Appends the missing id's resource name to StringDecoder.decode's result.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
