/*
 * Binds the activity_bus_line_station_detail layout: a LinearLayout root holding a MapView, two
 * TextViews, a RecyclerView and three plain Views. The inflate overloads inflate the layout and
 * pass the root to bind, which can also be called on its own with an inflated root. bind finds the
 * seven children by id in a fixed order and throws a NullPointerException naming the first missing
 * one, so a binding it returns has no null fields.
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

import com.baidu.mapapi.map.MapView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityBusLineStationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView A;

  @NonNull
  public final View q;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView x;

  @NonNull
  public final RecyclerView u;

  @NonNull
  public final View s;

  @NonNull
  public final View t;

  private ActivityBusLineStationDetailBinding(@NonNull LinearLayout rootView, @NonNull MapView A,
      @NonNull View q, @NonNull TextView y, @NonNull TextView x, @NonNull RecyclerView u,
      @NonNull View s, @NonNull View t) {
    this.rootView = rootView;
    this.A = A;
    this.q = q;
    this.y = y;
    this.x = x;
    this.u = u;
    this.s = s;
    this.t = t;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root is neither given layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusLineStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because attach is false; the addView below does the
    // attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bus_line_station_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusLineStationDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The MapView is looked up first; if it is absent, no other id is checked and its id is the
      // one reported.
      id = R.id.A;
      MapView A = rootView.findViewById(id);
      if (A == null) {
        break missingId;
      }

      id = R.id.q;
      View q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.y;
      TextView y = rootView.findViewById(id);
      if (y == null) {
        break missingId;
      }

      id = R.id.x;
      TextView x = rootView.findViewById(id);
      if (x == null) {
        break missingId;
      }

      id = R.id.u;
      RecyclerView u = rootView.findViewById(id);
      if (u == null) {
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

      // Only reached when all seven lookups return non-null; the root must be a LinearLayout for
      // the cast to succeed.
      return new ActivityBusLineStationDetailBinding((LinearLayout) rootView, A, q, y, x, u, s, t);
    }
    // getResourceName turns the id of the failed lookup into its name, which ends the exception
    // message.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
