/*
 * Wraps the layout_address_select layout: a LinearLayout root containing a RecyclerView, a
 * LinearLayout named tab and two text views, tv_cancel and tvQ. inflate joins the inflating and
 * binding steps. bind guarantees that a returned binding has every field set and raises a
 * NullPointerException with the missing view's resource name otherwise.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class LayoutAddressSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQ;

  private LayoutAddressSelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull LinearLayout tab, @NonNull TextView tvCancel, @NonNull TextView tvQ) {
    this.rootView = rootView;
    this.rv = rv;
    this.tab = tab;
    this.tvCancel = tvCancel;
    this.tvQ = tvQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent. Callers that need container-specific layout params should use
    // the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_address_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressSelectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run rv, tab, tv_cancel, tvQ. If tab is absent, rv is found, id becomes R.id.tab, and
    // the break skips the remaining lookups and the constructor.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tab;
      LinearLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvQ;
      TextView tvQ = rootView.findViewById(id);
      if (tvQ == null) {
        break missingId;
      }

      return new LayoutAddressSelectBinding((LinearLayout) rootView, rv, tab, tvCancel, tvQ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers see the failure at bind time with the resource
    // name appended to the decoded prefix.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
