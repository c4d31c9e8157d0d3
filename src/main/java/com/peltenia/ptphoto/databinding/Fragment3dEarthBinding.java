/*
 * Binds the fragment_3d_earth layout: a LinearLayout root holding a WebView and three other views.
 * inflate builds the view tree and always returns through bind. bind finds t, r, s and p in that
 * order and throws a NullPointerException naming the first missing id, so callers receive either a
 * complete binding or none.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class Fragment3dEarthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView t;

  @NonNull
  public final View r;

  @NonNull
  public final View s;

  @NonNull
  public final View p;

  /**
   * Private; bind passes the root and the four views it found.
   */
  private Fragment3dEarthBinding(@NonNull LinearLayout rootView, @NonNull WebView t,
      @NonNull View r, @NonNull View s, @NonNull View p) {
    this.rootView = rootView;
    this.t = t;
    this.r = r;
    this.s = s;
    this.p = p;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment3dEarthBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment3dEarthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that gets passed to bind.
    View root = inflater.inflate(R.layout.fragment_3d_earth, parent, false);
    if (attachToParent) {
      // addView needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment3dEarthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.t;
      // The typed lookup casts to WebView; a view of another class here throws ClassCastException.
      WebView t = rootView.findViewById(id);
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

      // p is resolved last, after t, r and s.
      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      return new Fragment3dEarthBinding((LinearLayout) rootView, t, r, s, p);
    }
    // id holds the first failing lookup, and its resource name ends the message.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
