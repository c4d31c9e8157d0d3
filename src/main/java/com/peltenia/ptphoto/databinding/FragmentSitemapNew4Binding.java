/*
 * Binds the views of layout fragment_sitemap_new4 to typed public fields, reached through the two
 * inflate overloads or directly through bind. bind looks up 34 ids under the root in a fixed order
 * and throws a NullPointerException naming the first missing one. If all are found, it passes them
 * to the private constructor, which stores them in 39 public fields. Several fields carry names
 * unlike their ids, and five of them refer to the same view as another field. Changing one view
 * through either name therefore affects what the other name shows.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.ui.widget.BusLineEmptyView;
import com.peltenia.ptphoto.ui.widget.MyMapView;

/**
 * Holds one reference per required view plus the root; some views are held under two field names.
 */
public final class FragmentSitemapNew4Binding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts it to FrameLayout, so the layout root must be of that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clBottom;

  /**
   * Holds the view found at ll_nearby_station.
   */
  @NonNull
  public final ShapeLinearLayout llBusLayout;

  @NonNull
  public final MyMapView clMapContainer;

  @NonNull
  public final ConstraintLayout clMapContent;

  @NonNull
  public final ShapeConstraintLayout clSearch;

  /**
   * Holds the view found at empty_view_record.
   */
  @NonNull
  public final BusLineEmptyView llHistoryEmpty;

  @NonNull
  public final ConstraintLayout flRequestPermission;

  @NonNull
  public final ShapeView historyBg;

  /**
   * Holds the view found at iv_guide.
   */
  @NonNull
  public final ImageView ivTipArrow;

  @NonNull
  public final ShapeImageView ivRefresh;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetRatio;

  @NonNull
  public final ShapeImageView ivTopBackground;

  @NonNull
  public final ImageView ivWeatherIcon;

  /**
   * Holds the view at line_nearby, while vStationIndicator below holds line_history.
   */
  @NonNull
  public final ShapeView vBusIndicator;

  @NonNull
  public final ShapeView vStationIndicator;

  /**
   * Holds the view found at cl_history_content.
   */
  @NonNull
  public final ShapeConstraintLayout clStationLayout;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeTextView tvBusLineHistory;

  @NonNull
  public final ShapeTextView tvGuideTip;

  @NonNull
  public final ShapeTextView tvLocation;

  @NonNull
  public final ShapeTextView tvNearby;

  @NonNull
  public final ShapeTextView tvRefreshLocation;

  @NonNull
  public final ShapeLinearLayout tvRequestPermission;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ShapeTextView tvSearchButton;

  @NonNull
  public final ShapeTextView tvTip;

  @NonNull
  public final ShapeTextView tvWeather;

  @NonNull
  public final TextureMapView vMapView;

  /**
   * Same object as flRequestPermission, since both come from fl_request_permission, so a
   * visibility or listener change made through one is seen through the other.
   */
  @NonNull
  public final ConstraintLayout llPermissionTip;

  /**
   * Same object as tvRequestPermission.
   */
  @NonNull
  public final ShapeLinearLayout llOpenLocation;

  /**
   * Declared as plain View, so callers must cast before any subtype-specific call; ivTipClose and
   * ivMyLocation below are declared the same way.
   */
  @NonNull
  public final View clTopLayout;

  /**
   * Same object as clSearch.
   */
  @NonNull
  public final ShapeConstraintLayout llSearch;

  @NonNull
  public final View ivTipClose;

  @NonNull
  public final View ivMyLocation;

  /**
   * Same object as tvBusLineHistory, just as tvBus below is the same object as tvNearby.
   */
  @NonNull
  public final ShapeTextView tvStation;

  @NonNull
  public final ShapeTextView tvBus;

  /**
   * Parameters are named after layout ids, and several of them feed two fields; bind supplies its
   * arguments by position in this parameter order, which differs from the field order above.
   */
  private FragmentSitemapNew4Binding(@NonNull FrameLayout rootView,
      @NonNull ShapeConstraintLayout clBottom,
      @NonNull ShapeConstraintLayout clHistoryContent, @NonNull MyMapView clMapContainer,
      @NonNull ConstraintLayout clMapContent, @NonNull ShapeConstraintLayout clSearch,
      @NonNull BusLineEmptyView emptyViewRecord, @NonNull ConstraintLayout flRequestPermission,
      @NonNull ShapeView historyBg, @NonNull ImageView ivGuide,
      @NonNull ShapeImageView ivRefresh, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSetRatio, @NonNull ShapeImageView ivTopBackground,
      @NonNull ImageView ivWeatherIcon, @NonNull ShapeView lineHistory,
      @NonNull ShapeView lineNearby, @NonNull ShapeLinearLayout llNearbyStation,
      @NonNull RecyclerView recyclerHistory, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull ShapeTextView tvBusLineHistory,
      @NonNull ShapeTextView tvGuideTip, @NonNull ShapeTextView tvLocation,
      @NonNull ShapeTextView tvNearby, @NonNull ShapeTextView tvRefreshLocation,
      @NonNull ShapeLinearLayout tvRequestPermission, @NonNull TextView tvSearch,
      @NonNull ShapeTextView tvSearchButton, @NonNull ShapeTextView tvTip,
      @NonNull ShapeTextView tvWeather, @NonNull TextureMapView vMapView,
      @NonNull View clTopLayout,
      @NonNull View ivTipClose,
      @NonNull View ivMyLocation) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    // Storing a view under a field name different from its id happens here and again for
    // emptyViewRecord, ivGuide, lineNearby, lineHistory and clHistoryContent.
    this.llBusLayout = llNearbyStation;
    this.clMapContainer = clMapContainer;
    this.clMapContent = clMapContent;
    this.clSearch = clSearch;
    this.llHistoryEmpty = emptyViewRecord;
    this.flRequestPermission = flRequestPermission;
    this.historyBg = historyBg;
    this.ivTipArrow = ivGuide;
    this.ivRefresh = ivRefresh;
    this.ivSearch = ivSearch;
    this.ivSetRatio = ivSetRatio;
    this.ivTopBackground = ivTopBackground;
    this.ivWeatherIcon = ivWeatherIcon;
    this.vBusIndicator = lineNearby;
    this.vStationIndicator = lineHistory;
    this.clStationLayout = clHistoryContent;
    this.recyclerHistory = recyclerHistory;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvBusLineHistory = tvBusLineHistory;
    this.tvGuideTip = tvGuideTip;
    this.tvLocation = tvLocation;
    this.tvNearby = tvNearby;
    this.tvRefreshLocation = tvRefreshLocation;
    this.tvRequestPermission = tvRequestPermission;
    this.tvSearch = tvSearch;
    this.tvSearchButton = tvSearchButton;
    this.tvTip = tvTip;
    this.tvWeather = tvWeather;
    this.vMapView = vMapView;
    // These five fields reuse views already stored above, so no extra lookup is made and each pair
    // of names always points at one view.
    this.llPermissionTip = flRequestPermission;
    this.llOpenLocation = tvRequestPermission;
    this.clTopLayout = clTopLayout;
    this.llSearch = clSearch;
    this.ivTipClose = ivTipClose;
    this.ivMyLocation = ivMyLocation;
    this.tvStation = tvBusLineHistory;
    this.tvBus = tvNearby;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view that bind received, which for the inflate overloads is the new layout root
    // and not the parent.
    return rootView;
  }

  @NonNull
  public static FragmentSitemapNew4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitemapNew4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true LayoutInflater returns the parent and
    // bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_sitemap_new4, parent, false);
    // Attaching is done by hand, so attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitemapNew4Binding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which the exception below names.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the failed id; for
      // example, a missing empty_view_record leaves id equal to R.id.empty_view_record.
      id = R.id.cl_bottom;
      ShapeConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so only the earliest missing id in this sequence is ever
      // reported.
      id = R.id.cl_history_content;
      ShapeConstraintLayout clHistoryContent = rootView.findViewById(id);
      if (clHistoryContent == null) {
        break missingId;
      }

      id = R.id.cl_map_container;
      MyMapView clMapContainer = rootView.findViewById(id);
      if (clMapContainer == null) {
        break missingId;
      }

      id = R.id.cl_map_content;
      ConstraintLayout clMapContent = rootView.findViewById(id);
      if (clMapContent == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ShapeConstraintLayout clSearch = rootView.findViewById(id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.empty_view_record;
      BusLineEmptyView emptyViewRecord = rootView.findViewById(id);
      if (emptyViewRecord == null) {
        break missingId;
      }

      id = R.id.fl_request_permission;
      ConstraintLayout flRequestPermission = rootView.findViewById(id);
      if (flRequestPermission == null) {
        break missingId;
      }

      id = R.id.history_bg;
      ShapeView historyBg = rootView.findViewById(id);
      if (historyBg == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ShapeImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_set_ratio;
      ImageView ivSetRatio = rootView.findViewById(id);
      if (ivSetRatio == null) {
        break missingId;
      }

      id = R.id.iv_top_background;
      ShapeImageView ivTopBackground = rootView.findViewById(id);
      if (ivTopBackground == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = rootView.findViewById(id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.line_history;
      ShapeView lineHistory = rootView.findViewById(id);
      if (lineHistory == null) {
        break missingId;
      }

      id = R.id.line_nearby;
      ShapeView lineNearby = rootView.findViewById(id);
      if (lineNearby == null) {
        break missingId;
      }

      id = R.id.ll_nearby_station;
      ShapeLinearLayout llNearbyStation = rootView.findViewById(id);
      if (llNearbyStation == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = rootView.findViewById(id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_bus_line_history;
      ShapeTextView tvBusLineHistory = rootView.findViewById(id);
      if (tvBusLineHistory == null) {
        break missingId;
      }

      id = R.id.tv_guide_tip;
      ShapeTextView tvGuideTip = rootView.findViewById(id);
      if (tvGuideTip == null) {
        break missingId;
      }

      id = R.id.tv_location;
      ShapeTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nearby;
      ShapeTextView tvNearby = rootView.findViewById(id);
      if (tvNearby == null) {
        break missingId;
      }

      id = R.id.tv_refresh_location;
      ShapeTextView tvRefreshLocation = rootView.findViewById(id);
      if (tvRefreshLocation == null) {
        break missingId;
      }

      id = R.id.tv_request_permission;
      ShapeLinearLayout tvRequestPermission = rootView.findViewById(id);
      if (tvRequestPermission == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_button;
      ShapeTextView tvSearchButton = rootView.findViewById(id);
      if (tvSearchButton == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      ShapeTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      ShapeTextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.v_map_view;
      TextureMapView vMapView = rootView.findViewById(id);
      if (vMapView == null) {
        break missingId;
      }

      // The result is inferred as plain View here, so any view type placed under this id passes
      // the check; the same holds for iv_tip_close and iv_my_location.
      id = R.id.cl_top_layout;
      View clTopLayout = rootView.findViewById(id);
      if (clTopLayout == null) {
        break missingId;
      }

      id = R.id.iv_tip_close;
      View ivTipClose = rootView.findViewById(id);
      if (ivTipClose == null) {
        break missingId;
      }

      id = R.id.iv_my_location;
      View ivMyLocation = rootView.findViewById(id);
      if (ivMyLocation == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentSitemapNew4Binding((FrameLayout) rootView, clBottom, clHistoryContent,
          clMapContainer, clMapContent, clSearch, emptyViewRecord, flRequestPermission, historyBg,
          ivGuide, ivRefresh, ivSearch, ivSetRatio, ivTopBackground, ivWeatherIcon, lineHistory,
          lineNearby, llNearbyStation, recyclerHistory, recyclerView, scrollView, tvBusLineHistory,
          tvGuideTip, tvLocation, tvNearby, tvRefreshLocation, tvRequestPermission, tvSearch,
          tvSearchButton, tvTip, tvWeather, vMapView,
          clTopLayout,
          ivTipClose,
          ivMyLocation);
    }
    // getResourceName yields the full name in package:id/entry form, so the message names the
    // missing layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined to that name, and the layout's lack of a required view is
    // reported as a NullPointerException.
    throw new NullPointerException(StringDecoder.decode("", "")
        .concat(missingId));
  }
}
