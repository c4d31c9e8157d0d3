/*
 * Holds typed references to the root LinearLayout and the eleven child views of
 * activity_bus_line_bus_route_detail, so callers use fields instead of repeated findViewById
 * calls. Both inflate overloads create the layout and pass its root to bind, which also works on a
 * view inflated elsewhere. bind looks up each child id in a fixed order and calls the private
 * constructor only after all eleven are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.mapapi.map.MapView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityBusLineBusRouteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final RecyclerView rvStation;

  @NonNull
  public final View back;

  @NonNull
  public final TextView tvArriveStatus;

  @NonNull
  public final TextView tvArriveDetail;

  @NonNull
  public final LottieAnimationView lottieArrive;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvLineDirection;

  @NonNull
  public final TextView tvLineInfo;

  @NonNull
  public final View clNavi;

  private ActivityBusLineBusRouteDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MapView mapView, @NonNull TextView tvStationName, @NonNull RecyclerView rvStation,
      @NonNull View back, @NonNull TextView tvArriveStatus, @NonNull TextView tvArriveDetail,
      @NonNull LottieAnimationView lottieArrive, @NonNull TextView tvLineName,
      @NonNull TextView tvLineDirection, @NonNull TextView tvLineInfo, @NonNull View clNavi) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.tvStationName = tvStationName;
    this.rvStation = rvStation;
    this.back = back;
    this.tvArriveStatus = tvArriveStatus;
    this.tvArriveDetail = tvArriveDetail;
    this.lottieArrive = lottieArrive;
    this.tvLineName = tvLineName;
    this.tvLineDirection = tvLineDirection;
    this.tvLineInfo = tvLineInfo;
    this.clNavi = clNavi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout width and height attributes are ignored until it is added somewhere.
   */
  @NonNull
  public static ActivityBusLineBusRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusLineBusRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root as the return value, while the parent, if any, still supplies
    // its layout params. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bus_line_bus_route_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants and returns the first view with the id.
   * When several ids are missing, only the first in lookup order is reported: with tv_station_name
   * and cl_navi both absent, tv_station_name is named.
   */
  @NonNull
  public static ActivityBusLineBusRouteDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.rv_station;
      RecyclerView rvStation = rootView.findViewById(id);
      if (rvStation == null) {
        break missingId;
      }

      id = R.id.back;
      View back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_arrive_status;
      TextView tvArriveStatus = rootView.findViewById(id);
      if (tvArriveStatus == null) {
        break missingId;
      }

      id = R.id.tv_arrive_detail;
      TextView tvArriveDetail = rootView.findViewById(id);
      if (tvArriveDetail == null) {
        break missingId;
      }

      id = R.id.lottie_arrive;
      // The assignment casts the generic result without a check, so a view of another class under
      // this id throws ClassCastException instead of reaching the null test.
      LottieAnimationView lottieArrive = rootView.findViewById(id);
      if (lottieArrive == null) {
        break missingId;
      }

      id = R.id.tv_line_name;
      TextView tvLineName = rootView.findViewById(id);
      if (tvLineName == null) {
        break missingId;
      }

      id = R.id.tv_line_direction;
      TextView tvLineDirection = rootView.findViewById(id);
      if (tvLineDirection == null) {
        break missingId;
      }

      id = R.id.tv_line_info;
      TextView tvLineInfo = rootView.findViewById(id);
      if (tvLineInfo == null) {
        break missingId;
      }

      id = R.id.cl_navi;
      View clNavi = rootView.findViewById(id);
      if (clNavi == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all children were
      // found.
      return new ActivityBusLineBusRouteDetailBinding((LinearLayout) rootView, mapView,
          tvStationName, rvStation, back, tvArriveStatus, tvArriveDetail, lottieArrive, tvLineName,
          tvLineDirection, tvLineInfo, clNavi);
    }
    // id still holds the value set before the failed lookup. getResourceName gives its
    // package:type/entry form, which is appended to a decoded prefix.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
