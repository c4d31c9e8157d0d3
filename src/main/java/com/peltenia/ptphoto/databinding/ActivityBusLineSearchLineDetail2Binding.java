/*
 * Gives typed access to six children of activity_bus_line_search_line_detail2 under a LinearLayout
 * root: a map SDK MapView, two RecyclerViews and three plain Views. inflate builds the layout and
 * passes its root to bind, which resolves the ids in order. The private constructor is called only
 * when all six exist; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityBusLineSearchLineDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView u;

  @NonNull
  public final View p;

  @NonNull
  public final RecyclerView v;

  @NonNull
  public final RecyclerView w;

  @NonNull
  public final View r;

  @NonNull
  public final View s;

  private ActivityBusLineSearchLineDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull MapView u, @NonNull View p, @NonNull RecyclerView v, @NonNull RecyclerView w,
      @NonNull View r, @NonNull View s) {
    this.rootView = rootView;
    this.u = u;
    this.p = p;
    this.v = v;
    this.w = w;
    this.r = r;
    this.s = s;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineSearchLineDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true; it also supplies the root's layout
   * params during inflation.
   */
  @NonNull
  public static ActivityBusLineSearchLineDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bus_line_search_line_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With u missing, the search stops at the first check, so nothing else is looked up and u is
   * named.
   */
  @NonNull
  public static ActivityBusLineSearchLineDetail2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.u;
      // Unchecked cast: another view class under this id throws ClassCastException instead of
      // failing the null test.
      MapView u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      id = R.id.p;
      View p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.v;
      RecyclerView v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      id = R.id.w;
      RecyclerView w = rootView.findViewById(id);
      if (w == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityBusLineSearchLineDetail2Binding((LinearLayout) rootView, u, p, v, w, r, s);
    }
    // Names the failed id after a decoded prefix.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
