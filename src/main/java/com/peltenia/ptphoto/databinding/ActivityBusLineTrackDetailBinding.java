/*
 * Binds the activity_bus_line_track_detail layout: a LinearLayout root holding a MapView and five
 * views kept only as plain View. Each inflate overload inflates the layout and passes the root to
 * bind. bind looks the six children up by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find, so a binding it returns has every field set.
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

public final class ActivityBusLineTrackDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView z;

  @NonNull
  public final View v;

  @NonNull
  public final View r;

  @NonNull
  public final View q;

  @NonNull
  public final View p;

  @NonNull
  public final View w;

  private ActivityBusLineTrackDetailBinding(@NonNull LinearLayout rootView, @NonNull MapView z,
      @NonNull View v, @NonNull View r, @NonNull View q, @NonNull View p, @NonNull View w) {
    this.rootView = rootView;
    this.z = z;
    this.v = v;
    this.r = r;
    this.q = q;
    this.p = p;
    this.w = w;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineTrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusLineTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; addView below attaches instead, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bus_line_track_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusLineTrackDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.z;
      MapView z = rootView.findViewById(id);
      if (z == null) {
        break missingId;
      }

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.r;
      View r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.w;
      View w = rootView.findViewById(id);
      if (w == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityBusLineTrackDetailBinding((LinearLayout) rootView, z, v, r, q, p, w);
    }
    // The id of the first failed lookup, e.g. R.id.q when R.id.z, R.id.v and R.id.r were all
    // found, is turned into its resource name at the end of the message.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
