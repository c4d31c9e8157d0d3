/*
 * Gives typed access to a LinearLayout-rooted layout holding a MagicIndicator r, a ViewPager u, a
 * TextView s and a view p. inflate creates the view tree and hands it to bind. bind checks the
 * four children in the order r, u, s, p and builds the binding only when all are found.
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
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class FragmentBusHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator r;

  @NonNull
  public final ViewPager u;

  @NonNull
  public final TextView s;

  @NonNull
  public final View p;

  private FragmentBusHomeBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator r,
      @NonNull ViewPager u, @NonNull TextView s, @NonNull View p) {
    this.rootView = rootView;
    this.r = r;
    this.u = u;
    this.s = s;
    this.p = p;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. With attachToParent true it must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_bus_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.r;
      MagicIndicator r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.u;
      ViewPager u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBusHomeBinding((LinearLayout) rootView, r, u, s, p);
    }
    // Lookups stop at the first miss, so if both r and s were absent, the message would name r.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
