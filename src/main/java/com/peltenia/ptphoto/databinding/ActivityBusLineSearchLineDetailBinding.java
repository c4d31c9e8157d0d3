/*
 * Gives typed access to eight children of activity_bus_line_search_line_detail under a
 * LinearLayout root, including a MapView, a FlexboxLayout, a nested LinearLayout and two
 * TextViews. inflate builds the layout and passes its root to bind, which looks up cl_container
 * through tv_spread in order. The private constructor is called only after every view is found; a
 * missing id instead raises a NullPointerException naming the first one absent.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.google.android.flexbox.FlexboxLayout;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityBusLineSearchLineDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clContainer and ivBack are typed as plain View, so widget methods on them need a cast.
   */
  @NonNull
  public final View clContainer;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View ivBack;

  @NonNull
  public final FrameLayout flMapContainer;

  @NonNull
  public final LinearLayout llSteps;

  @NonNull
  public final TextView tvStationInfo;

  @NonNull
  public final FlexboxLayout tagContainer;

  @NonNull
  public final TextView tvSpread;

  private ActivityBusLineSearchLineDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View clContainer, @NonNull MapView mapView, @NonNull View ivBack,
      @NonNull FrameLayout flMapContainer, @NonNull LinearLayout llSteps,
      @NonNull TextView tvStationInfo, @NonNull FlexboxLayout tagContainer,
      @NonNull TextView tvSpread) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.mapView = mapView;
    this.ivBack = ivBack;
    this.flMapContainer = flMapContainer;
    this.llSteps = llSteps;
    this.tvStationInfo = tvStationInfo;
    this.tagContainer = tagContainer;
    this.tvSpread = tvSpread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineSearchLineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; bind receives the inflated root, not the parent.
   */
  @NonNull
  public static ActivityBusLineSearchLineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bus_line_search_line_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks the root before its descendants, so if the root carried one of these ids,
   * the root itself would be returned for that field.
   */
  @NonNull
  public static ActivityBusLineSearchLineDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.cl_container;
      View clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      View ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.fl_map_container;
      FrameLayout flMapContainer = rootView.findViewById(id);
      if (flMapContainer == null) {
        break missingId;
      }

      id = R.id.ll_steps;
      // Typed lookup: llSteps must be a LinearLayout in the layout, since the unchecked cast
      // throws ClassCastException for another class.
      LinearLayout llSteps = rootView.findViewById(id);
      if (llSteps == null) {
        break missingId;
      }

      id = R.id.tv_station_info;
      TextView tvStationInfo = rootView.findViewById(id);
      if (tvStationInfo == null) {
        break missingId;
      }

      id = R.id.tag_container;
      // A view of another class than FlexboxLayout under tag_container throws ClassCastException
      // here.
      FlexboxLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tv_spread;
      TextView tvSpread = rootView.findViewById(id);
      if (tvSpread == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so each field of the new binding is non-null.
      return new ActivityBusLineSearchLineDetailBinding((LinearLayout) rootView, clContainer,
          mapView, ivBack, flMapContainer, llSteps, tvStationInfo, tagContainer, tvSpread);
    }
    // The message is the resource name of the failed id, after a decoded prefix. The exception
    // also escapes inflate.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
