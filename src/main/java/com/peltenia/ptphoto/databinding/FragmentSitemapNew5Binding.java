/*
 * Binds the views of the fragment_sitemap_new5 layout to typed final fields, so callers can reach
 * them without repeated id lookups. Callers either use one of the inflate overloads, both of which
 * end in bind, or pass an already inflated root straight to bind. bind looks up 27 child views by
 * id in a fixed order and stops at the first one that is absent, throwing an exception that names
 * its id. Only when every lookup succeeds does it call the private constructor, so an instance
 * never holds a null view. The layout's root must be a FrameLayout, and getRoot returns it.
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
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.ui.widget.MyMapView;

/**
 * All fields are final and set once in the constructor, so a binding keeps the views it found at
 * bind time for its whole life.
 */
public final class FragmentSitemapNew5Binding implements ViewBinding {
  /**
   * Top-level view of the layout, cast to FrameLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the MyMapView found under id cl_map_container, not a ConstraintLayout despite the
   * prefix.
   */
  @NonNull
  public final MyMapView clMapContainer;

  @NonNull
  public final ConstraintLayout clMapContent;

  @NonNull
  public final ShapeConstraintLayout clSearch;

  /**
   * Holds the ConstraintLayout looked up under id fl_request_permission.
   */
  @NonNull
  public final ConstraintLayout requestPermissionLayout;

  /**
   * Holds the view looked up under id iv_guide.
   */
  @NonNull
  public final ImageView permissionGuideImage;

  @NonNull
  public final ShapeImageView ivHomeTop;

  @NonNull
  public final ShapeImageView ivPermissionBg;

  /**
   * Holds the view looked up under id iv_permission_top.
   */
  @NonNull
  public final ShapeImageView permissionTopImage;

  @NonNull
  public final ShapeImageView ivRefresh;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Holds the view looked up under id iv_set_ratio.
   */
  @NonNull
  public final ImageView setRatioImage;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final ShapeLinearLayout llNearbyStation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeTextView tvGuideTip;

  /**
   * Holds the view looked up under id tv_location.
   */
  @NonNull
  public final ShapeTextView locationText;

  @NonNull
  public final ShapeTextView tvRefreshLocation;

  /**
   * Holds the ShapeLinearLayout found under id tv_request_permission, so it has no text of its own
   * to set.
   */
  @NonNull
  public final ShapeLinearLayout tvRequestPermission;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ShapeTextView tvSearchButton;

  @NonNull
  public final ShapeTextView tvTip;

  @NonNull
  public final ShapeTextView tvWeatherAirQuality;

  @NonNull
  public final ShapeTextView tvWeatherMoisture;

  @NonNull
  public final ShapeTextView tvWeatherTemp;

  @NonNull
  public final ShapeTextView tvWeatherWind;

  /**
   * Holds the TextureMapView found under id v_map_view, which is a separate view from
   * clMapContainer.
   */
  @NonNull
  public final TextureMapView mapView;

  /**
   * Private, so bind is the only caller, and bind reaches it only after every argument has passed
   * its null check; parameters are named after layout ids, and several are stored under different
   * field names.
   */
  private FragmentSitemapNew5Binding(@NonNull FrameLayout rootView,
      @NonNull MyMapView clMapContainer, @NonNull ConstraintLayout clMapContent,
      @NonNull ShapeConstraintLayout clSearch, @NonNull ConstraintLayout flRequestPermission,
      @NonNull ImageView ivGuide, @NonNull ShapeImageView ivHomeTop,
      @NonNull ShapeImageView ivPermissionBg, @NonNull ShapeImageView ivPermissionTop,
      @NonNull ShapeImageView ivRefresh, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSetRatio, @NonNull ImageView ivWeatherIcon,
      @NonNull ShapeLinearLayout llNearbyStation, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull ShapeTextView tvGuideTip,
      @NonNull ShapeTextView tvLocation, @NonNull ShapeTextView tvRefreshLocation,
      @NonNull ShapeLinearLayout tvRequestPermission, @NonNull TextView tvSearch,
      @NonNull ShapeTextView tvSearchButton, @NonNull ShapeTextView tvTip,
      @NonNull ShapeTextView tvWeatherAirQuality, @NonNull ShapeTextView tvWeatherMoisture,
      @NonNull ShapeTextView tvWeatherTemp, @NonNull ShapeTextView tvWeatherWind,
      @NonNull TextureMapView vMapView) {
    this.rootView = rootView;
    this.clMapContainer = clMapContainer;
    this.clMapContent = clMapContent;
    this.clSearch = clSearch;
    this.requestPermissionLayout = flRequestPermission;
    this.permissionGuideImage = ivGuide;
    this.ivHomeTop = ivHomeTop;
    this.ivPermissionBg = ivPermissionBg;
    this.permissionTopImage = ivPermissionTop;
    this.ivRefresh = ivRefresh;
    this.ivSearch = ivSearch;
    this.setRatioImage = ivSetRatio;
    this.ivWeatherIcon = ivWeatherIcon;
    this.llNearbyStation = llNearbyStation;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvGuideTip = tvGuideTip;
    this.locationText = tvLocation;
    this.tvRefreshLocation = tvRefreshLocation;
    this.tvRequestPermission = tvRequestPermission;
    this.tvSearch = tvSearch;
    this.tvSearchButton = tvSearchButton;
    this.tvTip = tvTip;
    this.tvWeatherAirQuality = tvWeatherAirQuality;
    this.tvWeatherMoisture = tvWeatherMoisture;
    this.tvWeatherTemp = tvWeatherTemp;
    this.tvWeatherWind = tvWeatherWind;
    this.mapView = vMapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentSitemapNew5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitemapNew5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout parameters and return the
    // inflated root itself, which bind needs in order to search it.
    View root = inflater.inflate(R.layout.fragment_sitemap_new5, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps root as the value passed to bind;
      // with attachToRoot true, inflate would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitemapNew5Binding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each break leaves this labeled block and jumps straight to the throw below, skipping the
    // return; the block cannot finish normally because its last statement returns.
    missingId: {
      // id is set before each lookup, so after a break it names the view that was just missed; for
      // example, if cl_search is absent, id equals R.id.cl_search and the remaining lookups never
      // run.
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

      id = R.id.fl_request_permission;
      ConstraintLayout flRequestPermission = rootView.findViewById(id);
      if (flRequestPermission == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_home_top;
      ShapeImageView ivHomeTop = rootView.findViewById(id);
      if (ivHomeTop == null) {
        break missingId;
      }

      id = R.id.iv_permission_bg;
      ShapeImageView ivPermissionBg = rootView.findViewById(id);
      if (ivPermissionBg == null) {
        break missingId;
      }

      id = R.id.iv_permission_top;
      ShapeImageView ivPermissionTop = rootView.findViewById(id);
      if (ivPermissionTop == null) {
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

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = rootView.findViewById(id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ll_nearby_station;
      ShapeLinearLayout llNearbyStation = rootView.findViewById(id);
      if (llNearbyStation == null) {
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

      id = R.id.tv_weather_air_quality;
      ShapeTextView tvWeatherAirQuality = rootView.findViewById(id);
      if (tvWeatherAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_weather_moisture;
      ShapeTextView tvWeatherMoisture = rootView.findViewById(id);
      if (tvWeatherMoisture == null) {
        break missingId;
      }

      id = R.id.tv_weather_temp;
      ShapeTextView tvWeatherTemp = rootView.findViewById(id);
      if (tvWeatherTemp == null) {
        break missingId;
      }

      id = R.id.tv_weather_wind;
      ShapeTextView tvWeatherWind = rootView.findViewById(id);
      if (tvWeatherWind == null) {
        break missingId;
      }

      // Last lookup; passing this check means all 27 views were found.
      id = R.id.v_map_view;
      TextureMapView vMapView = rootView.findViewById(id);
      if (vMapView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException rather than the exception below.
      return new FragmentSitemapNew5Binding((FrameLayout) rootView, clMapContainer, clMapContent,
          clSearch, flRequestPermission, ivGuide, ivHomeTop, ivPermissionBg, ivPermissionTop,
          ivRefresh, ivSearch, ivSetRatio, ivWeatherIcon, llNearbyStation, recyclerView, scrollView,
          tvGuideTip, tvLocation, tvRefreshLocation, tvRequestPermission, tvSearch, tvSearchButton,
          tvTip, tvWeatherAirQuality, tvWeatherMoisture, tvWeatherTemp, tvWeatherWind, vMapView);
    }
    // getResourceName yields the full package:type/entry form, so a missing tv_tip gives a name
    // ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder result followed by the resource name; NullPointerException
    // is unchecked, so bind and both inflate overloads propagate it without declaring it.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
