/*
 * Holds typed references to the views of the fragment_route_navigation layout, so callers reach
 * them without repeated lookups. Callers get an instance from one of the two inflate overloads,
 * which inflate the layout and pass its root to bind, or they call bind directly on a root that is
 * already inflated. bind looks up each required child by id in a fixed order. It either builds the
 * binding from all of them or throws a NullPointerException naming the first id it could not find.
 * Every reference is final and set once in the private constructor, so a binding reflects the view
 * tree as it was when bound.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.ui.widget.MyMapView;

/**
 * Implements ViewBinding with getRoot narrowed to FrameLayout. The binding creates no views of its
 * own; it only points into the tree that the inflater built.
 */
public final class FragmentRouteNavigationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clBottom;

  /**
   * Bound from id cl_map_container and typed as the app's MyMapView. It is a different view from
   * the TextureMapView held in mapView.
   */
  @NonNull
  public final MyMapView mapContainer;

  /**
   * Bound from id cl_search; the field name does not follow the id.
   */
  @NonNull
  public final ShapeConstraintLayout searchLayout;

  @NonNull
  public final ConstraintLayout clTrip;

  /**
   * Bound from id fl_request_permission but typed as ConstraintLayout, so the view under that id
   * must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout requestPermissionLayout;

  @NonNull
  public final ImageView ivCompanyAdd;

  @NonNull
  public final ImageView ivCompanyChange;

  /**
   * Bound from id iv_complaint_suggestions.
   */
  @NonNull
  public final ImageView complaintSuggestionsImage;

  /**
   * Bound from id iv_guide.
   */
  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final ImageView ivHomeAdd;

  @NonNull
  public final ImageView ivHomeChange;

  @NonNull
  public final ImageView ivSearch;

  /**
   * setCompanyImage, setHomeImage and setRatioImage come from ids iv_set_company, iv_set_home and
   * iv_set_ratio.
   */
  @NonNull
  public final ImageView setCompanyImage;

  @NonNull
  public final ImageView setHomeImage;

  @NonNull
  public final ImageView setRatioImage;

  /**
   * The four trip*Image fields come from ids iv_trip_bicycle, iv_trip_bus, iv_trip_drive and
   * iv_trip_walk.
   */
  @NonNull
  public final ImageView tripBicycleImage;

  @NonNull
  public final ImageView tripBusImage;

  @NonNull
  public final ImageView tripDriveImage;

  @NonNull
  public final ImageView tripWalkImage;

  /**
   * Bound from id ll_company_change; homeChangeLayout likewise comes from ll_home_change.
   */
  @NonNull
  public final LinearLayout companyChangeLayout;

  @NonNull
  public final LinearLayout homeChangeLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeTextView tvCompanyAddress;

  /**
   * Bound from id tv_company_change; homeChangeText likewise comes from tv_home_change.
   */
  @NonNull
  public final ShapeTextView companyChangeText;

  @NonNull
  public final ShapeTextView tvGuideTip;

  @NonNull
  public final ShapeTextView tvHomeAddress;

  @NonNull
  public final ShapeTextView homeChangeText;

  @NonNull
  public final ShapeTextView tvItemBicycle;

  @NonNull
  public final ShapeTextView tvItemBus;

  @NonNull
  public final ShapeTextView tvItemDrive;

  @NonNull
  public final ShapeTextView tvItemWalk;

  /**
   * Bound from id tv_request_permission but typed as ShapeLinearLayout, so TextView methods such
   * as setText are not available on it.
   */
  @NonNull
  public final ShapeLinearLayout requestPermissionButton;

  /**
   * A plain TextView, unlike the other tv fields, which are ShapeTextView.
   */
  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ShapeTextView tvSetCompany;

  @NonNull
  public final ShapeTextView tvSetHome;

  @NonNull
  public final ShapeTextView tvSetTitle;

  @NonNull
  public final ShapeTextView tvTip;

  @NonNull
  public final ShapeTextView tvTripTitle;

  /**
   * Bound from id v_map_view. It is a TextureMapView, separate from mapContainer, and both must be
   * present for bind to succeed.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final ShapeView viewBottomBg;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. Parameters are named after the layout ids, and several are stored under different
   * field names, for example clSearch becomes searchLayout.
   */
  private FragmentRouteNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeConstraintLayout clBottom, @NonNull MyMapView clMapContainer,
      @NonNull ShapeConstraintLayout clSearch, @NonNull ConstraintLayout clTrip,
      @NonNull ConstraintLayout flRequestPermission, @NonNull ImageView ivCompanyAdd,
      @NonNull ImageView ivCompanyChange, @NonNull ImageView ivComplaintSuggestions,
      @NonNull ImageView ivGuide, @NonNull ImageView ivHomeAdd, @NonNull ImageView ivHomeChange,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSetCompany, @NonNull ImageView ivSetHome,
      @NonNull ImageView ivSetRatio, @NonNull ImageView ivTripBicycle, @NonNull ImageView ivTripBus,
      @NonNull ImageView ivTripDrive, @NonNull ImageView ivTripWalk,
      @NonNull LinearLayout llCompanyChange, @NonNull LinearLayout llHomeChange,
      @NonNull NestedScrollView scrollView, @NonNull Space space,
      @NonNull ShapeTextView tvCompanyAddress, @NonNull ShapeTextView tvCompanyChange,
      @NonNull ShapeTextView tvGuideTip, @NonNull ShapeTextView tvHomeAddress,
      @NonNull ShapeTextView tvHomeChange, @NonNull ShapeTextView tvItemBicycle,
      @NonNull ShapeTextView tvItemBus, @NonNull ShapeTextView tvItemDrive,
      @NonNull ShapeTextView tvItemWalk, @NonNull ShapeLinearLayout tvRequestPermission,
      @NonNull TextView tvSearch, @NonNull ShapeTextView tvSetCompany,
      @NonNull ShapeTextView tvSetHome, @NonNull ShapeTextView tvSetTitle,
      @NonNull ShapeTextView tvTip, @NonNull ShapeTextView tvTripTitle,
      @NonNull TextureMapView vMapView, @NonNull ShapeView viewBottomBg) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.mapContainer = clMapContainer;
    this.searchLayout = clSearch;
    this.clTrip = clTrip;
    this.requestPermissionLayout = flRequestPermission;
    this.ivCompanyAdd = ivCompanyAdd;
    this.ivCompanyChange = ivCompanyChange;
    this.complaintSuggestionsImage = ivComplaintSuggestions;
    this.guideImage = ivGuide;
    this.ivHomeAdd = ivHomeAdd;
    this.ivHomeChange = ivHomeChange;
    this.ivSearch = ivSearch;
    this.setCompanyImage = ivSetCompany;
    this.setHomeImage = ivSetHome;
    this.setRatioImage = ivSetRatio;
    this.tripBicycleImage = ivTripBicycle;
    this.tripBusImage = ivTripBus;
    this.tripDriveImage = ivTripDrive;
    this.tripWalkImage = ivTripWalk;
    this.companyChangeLayout = llCompanyChange;
    this.homeChangeLayout = llHomeChange;
    this.scrollView = scrollView;
    this.space = space;
    this.tvCompanyAddress = tvCompanyAddress;
    this.companyChangeText = tvCompanyChange;
    this.tvGuideTip = tvGuideTip;
    this.tvHomeAddress = tvHomeAddress;
    this.homeChangeText = tvHomeChange;
    this.tvItemBicycle = tvItemBicycle;
    this.tvItemBus = tvItemBus;
    this.tvItemDrive = tvItemDrive;
    this.tvItemWalk = tvItemWalk;
    this.requestPermissionButton = tvRequestPermission;
    this.tvSearch = tvSearch;
    this.tvSetCompany = tvSetCompany;
    this.tvSetHome = tvSetHome;
    this.tvSetTitle = tvSetTitle;
    this.tvTip = tvTip;
    this.tvTripTitle = tvTripTitle;
    this.mapView = vMapView;
    this.viewBottomBg = viewBottomBg;
  }

  /**
   * Returns the same view that bind received, cast to FrameLayout once at construction.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentRouteNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced in that
   * branch.
   */
  @NonNull
  public static FragmentRouteNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, and
    // that root is what bind expects. A given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_route_navigation, parent, false);
    if (attachToParent) {
      // Attaching here, instead of through the inflater, gives the same tree while keeping root
      // pointing at the layout root.
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if bind throws, the root stays attached.
    return bind(root);
  }

  /**
   * Accepts a root from any source. findViewById searches rootView and its descendants, and
   * rootView itself must be a FrameLayout, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentRouteNavigationBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first one not found ends the block and is reported.
    int id;
    // id is assigned before each lookup, so after any break it still holds the failing id. Control
    // reaches the statements after this block only through a break, because the complete path
    // returns inside it.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the first is named.
      // For example, if both cl_search and tv_tip are missing, cl_search is reported.
      id = R.id.cl_bottom;
      ShapeConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      // findViewById's generic result is cast to the declared type on assignment. If the view
      // under this id is not a MyMapView, the lookup fails with ClassCastException rather than a
      // break.
      id = R.id.cl_map_container;
      MyMapView clMapContainer = rootView.findViewById(id);
      if (clMapContainer == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ShapeConstraintLayout clSearch = rootView.findViewById(id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_trip;
      ConstraintLayout clTrip = rootView.findViewById(id);
      if (clTrip == null) {
        break missingId;
      }

      id = R.id.fl_request_permission;
      ConstraintLayout flRequestPermission = rootView.findViewById(id);
      if (flRequestPermission == null) {
        break missingId;
      }

      id = R.id.iv_company_add;
      ImageView ivCompanyAdd = rootView.findViewById(id);
      if (ivCompanyAdd == null) {
        break missingId;
      }

      id = R.id.iv_company_change;
      ImageView ivCompanyChange = rootView.findViewById(id);
      if (ivCompanyChange == null) {
        break missingId;
      }

      id = R.id.iv_complaint_suggestions;
      ImageView ivComplaintSuggestions = rootView.findViewById(id);
      if (ivComplaintSuggestions == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_home_add;
      ImageView ivHomeAdd = rootView.findViewById(id);
      if (ivHomeAdd == null) {
        break missingId;
      }

      id = R.id.iv_home_change;
      ImageView ivHomeChange = rootView.findViewById(id);
      if (ivHomeChange == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_set_company;
      ImageView ivSetCompany = rootView.findViewById(id);
      if (ivSetCompany == null) {
        break missingId;
      }

      id = R.id.iv_set_home;
      ImageView ivSetHome = rootView.findViewById(id);
      if (ivSetHome == null) {
        break missingId;
      }

      id = R.id.iv_set_ratio;
      ImageView ivSetRatio = rootView.findViewById(id);
      if (ivSetRatio == null) {
        break missingId;
      }

      id = R.id.iv_trip_bicycle;
      ImageView ivTripBicycle = rootView.findViewById(id);
      if (ivTripBicycle == null) {
        break missingId;
      }

      id = R.id.iv_trip_bus;
      ImageView ivTripBus = rootView.findViewById(id);
      if (ivTripBus == null) {
        break missingId;
      }

      id = R.id.iv_trip_drive;
      ImageView ivTripDrive = rootView.findViewById(id);
      if (ivTripDrive == null) {
        break missingId;
      }

      id = R.id.iv_trip_walk;
      ImageView ivTripWalk = rootView.findViewById(id);
      if (ivTripWalk == null) {
        break missingId;
      }

      id = R.id.ll_company_change;
      LinearLayout llCompanyChange = rootView.findViewById(id);
      if (llCompanyChange == null) {
        break missingId;
      }

      id = R.id.ll_home_change;
      LinearLayout llHomeChange = rootView.findViewById(id);
      if (llHomeChange == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_company_address;
      ShapeTextView tvCompanyAddress = rootView.findViewById(id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_change;
      ShapeTextView tvCompanyChange = rootView.findViewById(id);
      if (tvCompanyChange == null) {
        break missingId;
      }

      id = R.id.tv_guide_tip;
      ShapeTextView tvGuideTip = rootView.findViewById(id);
      if (tvGuideTip == null) {
        break missingId;
      }

      id = R.id.tv_home_address;
      ShapeTextView tvHomeAddress = rootView.findViewById(id);
      if (tvHomeAddress == null) {
        break missingId;
      }

      id = R.id.tv_home_change;
      ShapeTextView tvHomeChange = rootView.findViewById(id);
      if (tvHomeChange == null) {
        break missingId;
      }

      id = R.id.tv_item_bicycle;
      ShapeTextView tvItemBicycle = rootView.findViewById(id);
      if (tvItemBicycle == null) {
        break missingId;
      }

      id = R.id.tv_item_bus;
      ShapeTextView tvItemBus = rootView.findViewById(id);
      if (tvItemBus == null) {
        break missingId;
      }

      id = R.id.tv_item_drive;
      ShapeTextView tvItemDrive = rootView.findViewById(id);
      if (tvItemDrive == null) {
        break missingId;
      }

      id = R.id.tv_item_walk;
      ShapeTextView tvItemWalk = rootView.findViewById(id);
      if (tvItemWalk == null) {
        break missingId;
      }

      // The id starts with tv, but the view it names must be a ShapeLinearLayout.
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

      id = R.id.tv_set_company;
      ShapeTextView tvSetCompany = rootView.findViewById(id);
      if (tvSetCompany == null) {
        break missingId;
      }

      id = R.id.tv_set_home;
      ShapeTextView tvSetHome = rootView.findViewById(id);
      if (tvSetHome == null) {
        break missingId;
      }

      id = R.id.tv_set_title;
      ShapeTextView tvSetTitle = rootView.findViewById(id);
      if (tvSetTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      ShapeTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_trip_title;
      ShapeTextView tvTripTitle = rootView.findViewById(id);
      if (tvTripTitle == null) {
        break missingId;
      }

      // Looked up separately from cl_map_container.
      id = R.id.v_map_view;
      TextureMapView vMapView = rootView.findViewById(id);
      if (vMapView == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      ShapeView viewBottomBg = rootView.findViewById(id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // Arguments are matched to constructor parameters by position, and many share a type, such
      // as the fourteen ImageViews. Reordering either list without the other would silently store
      // views in the wrong fields.
      return new FragmentRouteNavigationBinding((FrameLayout) rootView, clBottom, clMapContainer,
          clSearch, clTrip, flRequestPermission, ivCompanyAdd, ivCompanyChange,
          ivComplaintSuggestions, ivGuide, ivHomeAdd, ivHomeChange, ivSearch, ivSetCompany,
          ivSetHome, ivSetRatio, ivTripBicycle, ivTripBus, ivTripDrive, ivTripWalk, llCompanyChange,
          llHomeChange, scrollView, space, tvCompanyAddress, tvCompanyChange, tvGuideTip,
          tvHomeAddress, tvHomeChange, tvItemBicycle, tvItemBus, tvItemDrive, tvItemWalk,
          tvRequestPermission, tvSearch, tvSetCompany, tvSetHome, tvSetTitle, tvTip, tvTripTitle,
          vMapView, viewBottomBg);
    }
    // getResourceName turns the numeric id into its package:type/entry name and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string StringDecoder.decode returns, followed by that resource name.
    // Throwing means a caller never receives a partly bound object.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
