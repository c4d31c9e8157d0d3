/*
 * Binds the fragment_sitemap layout: a LinearLayout root with a MapView and two plain Views found
 * by id. inflate builds the tree and passes it to bind, which checks q, o and p in that order and
 * throws a NullPointerException naming the first missing one instead of returning a partial
 * binding.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class FragmentSitemapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView q;

  @NonNull
  public final View o;

  @NonNull
  public final View p;

  private FragmentSitemapBinding(@NonNull LinearLayout rootView, @NonNull MapView q,
      @NonNull View o, @NonNull View p) {
    this.rootView = rootView;
    this.q = q;
    this.o = o;
    this.p = p;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitemapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitemapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that the returned view is the layout's root, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_sitemap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitemapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.q;
      // MapView is not a framework widget; the typed assignment throws ClassCastException if the
      // view under this id is another class.
      MapView q = rootView.findViewById(id);
      if (q == null) {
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

      return new FragmentSitemapBinding((LinearLayout) rootView, q, o, p);
    }
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
