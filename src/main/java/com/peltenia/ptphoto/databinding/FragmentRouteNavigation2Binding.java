/*
 * Gives typed access to the views of the fragment_route_navigation2 layout by holding one final
 * field per view looked up from an inflated root. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or passes an already inflated root straight
 * to bind. bind looks up 48 child views by id in a fixed order. Only when all of them are found
 * does it hand them, with the root, to the private constructor. The first id that finds no view
 * stops the lookup with a NullPointerException naming that resource. The resulting object holds
 * final view references and no other state, so its fields stay tied to the one view tree it was
 * bound from.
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
import androidx.constraintlayout.widget.Group;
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
 * Instances exist only through bind, so a caller that holds one can rely on every public field
 * below being non-null and belonging to the same inflated tree.
 */
public final class FragmentRouteNavigation2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which implements the ViewBinding contract by
   * returning the top-level FrameLayout.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ShapeConstraintLayout clBottom;

  @NonNull
  public final ShapeConstraintLayout clLocation;

  /**
   * Declared with the app's own map container type, so the view under cl_map_container must be
   * that class or a subclass, or the typed lookup in bind fails with a ClassCastException rather
   * than a null.
   */
  @NonNull
  public final MyMapView clMapContainer;

  @NonNull
  public final ShapeConstraintLayout clNavBottom;

  @NonNull
  public final ConstraintLayout clSatellite;

  @NonNull
  public final ShapeConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSetCompany;

  @NonNull
  public final ConstraintLayout clSetHome;

  @NonNull
  public final ConstraintLayout flRequestPermission;

  /**
   * A ConstraintLayout Group is a helper that sits in the view tree and controls the visibility of
   * the views it references, so changing its visibility also changes those other fields' views.
   */
  @NonNull
  public final Group groupMapType;

  @NonNull
  public final ImageView ivCompanyAdd;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivHomeAdd;

  @NonNull
  public final ImageView ivLocationTitle;

  @NonNull
  public final ImageView ivMap3dEarth;

  @NonNull
  public final ImageView ivMap3dOverlook;

  @NonNull
  public final ImageView ivMapHeart;

  @NonNull
  public final ImageView ivMapNormal;

  @NonNull
  public final ImageView ivMapSatellite;

  @NonNull
  public final ImageView ivNavRecord;

  @NonNull
  public final ShapeImageView ivRefresh;

  @NonNull
  public final ImageView ivSatelliteButton;

  @NonNull
  public final ImageView ivSatelliteTitle;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetCompany;

  @NonNull
  public final ImageView ivSetHome;

  @NonNull
  public final ImageView ivSpread;

  @NonNull
  public final LinearLayout llCompanyChange;

  @NonNull
  public final LinearLayout llHomeChange;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeTextView tvAllAddress;

  @NonNull
  public final ShapeTextView tvCompanyAddress;

  @NonNull
  public final ShapeTextView tvCompanyChange;

  @NonNull
  public final ShapeTextView tvGuideTip;

  @NonNull
  public final ShapeTextView tvHomeAddress;

  @NonNull
  public final ShapeTextView tvHomeChange;

  @NonNull
  public final ShapeTextView tvMapTypeShow;

  @NonNull
  public final ShapeTextView tvNavRecord;

  @NonNull
  public final ShapeTextView tvRecordEnd;

  @NonNull
  public final ShapeTextView tvRecordGuide;

  /**
   * Despite the tv prefix, the field's type is a shape linear layout, and bind looks it up under
   * tv_request_permission with that type.
   */
  @NonNull
  public final ShapeLinearLayout tvRequestPermission;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ShapeTextView tvSetCompany;

  @NonNull
  public final ShapeTextView tvSetHome;

  @NonNull
  public final ShapeTextView tvTip;

  /**
   * A Baidu TextureMapView; the binding only stores the reference, so any map lifecycle calls are
   * left to whoever owns this binding.
   */
  @NonNull
  public final TextureMapView vMapView;

  private FragmentRouteNavigation2Binding(@NonNull FrameLayout rootLayout,
      @NonNull ShapeConstraintLayout clBottom, @NonNull ShapeConstraintLayout clLocation,
      @NonNull MyMapView clMapContainer, @NonNull ShapeConstraintLayout clNavBottom,
      @NonNull ConstraintLayout clSatellite, @NonNull ShapeConstraintLayout clSearch,
      @NonNull ConstraintLayout clSetCompany, @NonNull ConstraintLayout clSetHome,
      @NonNull ConstraintLayout flRequestPermission, @NonNull Group groupMapType,
      @NonNull ImageView ivCompanyAdd, @NonNull ImageView ivGuide, @NonNull ImageView ivHomeAdd,
      @NonNull ImageView ivLocationTitle, @NonNull ImageView ivMap3dEarth,
      @NonNull ImageView ivMap3dOverlook, @NonNull ImageView ivMapHeart,
      @NonNull ImageView ivMapNormal, @NonNull ImageView ivMapSatellite,
      @NonNull ImageView ivNavRecord, @NonNull ShapeImageView ivRefresh,
      @NonNull ImageView ivSatelliteButton, @NonNull ImageView ivSatelliteTitle,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSetCompany, @NonNull ImageView ivSetHome,
      @NonNull ImageView ivSpread, @NonNull LinearLayout llCompanyChange,
      @NonNull LinearLayout llHomeChange, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull Space space,
      @NonNull ShapeTextView tvAllAddress, @NonNull ShapeTextView tvCompanyAddress,
      @NonNull ShapeTextView tvCompanyChange, @NonNull ShapeTextView tvGuideTip,
      @NonNull ShapeTextView tvHomeAddress, @NonNull ShapeTextView tvHomeChange,
      @NonNull ShapeTextView tvMapTypeShow, @NonNull ShapeTextView tvNavRecord,
      @NonNull ShapeTextView tvRecordEnd, @NonNull ShapeTextView tvRecordGuide,
      @NonNull ShapeLinearLayout tvRequestPermission, @NonNull TextView tvSearch,
      @NonNull ShapeTextView tvSetCompany, @NonNull ShapeTextView tvSetHome,
      @NonNull ShapeTextView tvTip, @NonNull TextureMapView vMapView) {
    this.rootLayout = rootLayout;
    this.clBottom = clBottom;
    this.clLocation = clLocation;
    this.clMapContainer = clMapContainer;
    this.clNavBottom = clNavBottom;
    this.clSatellite = clSatellite;
    this.clSearch = clSearch;
    this.clSetCompany = clSetCompany;
    this.clSetHome = clSetHome;
    this.flRequestPermission = flRequestPermission;
    this.groupMapType = groupMapType;
    this.ivCompanyAdd = ivCompanyAdd;
    this.ivGuide = ivGuide;
    this.ivHomeAdd = ivHomeAdd;
    this.ivLocationTitle = ivLocationTitle;
    this.ivMap3dEarth = ivMap3dEarth;
    this.ivMap3dOverlook = ivMap3dOverlook;
    this.ivMapHeart = ivMapHeart;
    this.ivMapNormal = ivMapNormal;
    this.ivMapSatellite = ivMapSatellite;
    this.ivNavRecord = ivNavRecord;
    this.ivRefresh = ivRefresh;
    this.ivSatelliteButton = ivSatelliteButton;
    this.ivSatelliteTitle = ivSatelliteTitle;
    this.ivSearch = ivSearch;
    this.ivSetCompany = ivSetCompany;
    this.ivSetHome = ivSetHome;
    this.ivSpread = ivSpread;
    this.llCompanyChange = llCompanyChange;
    this.llHomeChange = llHomeChange;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.space = space;
    this.tvAllAddress = tvAllAddress;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyChange = tvCompanyChange;
    this.tvGuideTip = tvGuideTip;
    this.tvHomeAddress = tvHomeAddress;
    this.tvHomeChange = tvHomeChange;
    this.tvMapTypeShow = tvMapTypeShow;
    this.tvNavRecord = tvNavRecord;
    this.tvRecordEnd = tvRecordEnd;
    this.tvRecordGuide = tvRecordGuide;
    this.tvRequestPermission = tvRequestPermission;
    this.tvSearch = tvSearch;
    this.tvSetCompany = tvSetCompany;
    this.tvSetHome = tvSetHome;
    this.tvTip = tvTip;
    this.vMapView = vMapView;
  }

  /**
   * Returns the same FrameLayout that bind received, so attaching or removing it moves the whole
   * tree that the fields point into.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Equivalent to calling the three-argument form with no parent and attachToParent false, so the
   * root's layout parameters from the XML are not resolved against any parent.
   */
  @NonNull
  public static FragmentRouteNavigation2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * without a check.
   */
  @NonNull
  public static FragmentRouteNavigation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view separately below, so a given parent is
    // still used to build the root's layout params while the returned root stays this layout's own
    // FrameLayout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_route_navigation2, parent, false);
    // Attaching happens before bind runs; if a lookup in bind then throws, the root has already
    // been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout whose views do not match the ids below fails at
    // inflate time with the same exception bind throws.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, for example by a framework that inflated the
   * layout itself; the root must be a FrameLayout, since it is cast before the constructor is
   * called.
   */
  @NonNull
  public static FragmentRouteNavigation2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is not found, keeping its id for the error.
    int id;
    // id is reassigned before each lookup, so after a break it holds the resource of the first
    // view not found, even when several are absent.
    missingId: {
      // findViewById searches rootView and its descendants, returning the first match, so a
      // duplicate id deeper in the tree would be bound in place of the intended view if it comes
      // first.
      id = R.id.cl_bottom;
      ShapeConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ShapeConstraintLayout clLocation = rootView.findViewById(id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cl_map_container;
      // The typed assignment casts the found view; a view with this id but of another class throws
      // a ClassCastException here instead of reaching the null check.
      MyMapView clMapContainer = rootView.findViewById(id);
      if (clMapContainer == null) {
        break missingId;
      }

      id = R.id.cl_nav_bottom;
      ShapeConstraintLayout clNavBottom = rootView.findViewById(id);
      if (clNavBottom == null) {
        break missingId;
      }

      id = R.id.cl_satellite;
      ConstraintLayout clSatellite = rootView.findViewById(id);
      if (clSatellite == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ShapeConstraintLayout clSearch = rootView.findViewById(id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_set_company;
      ConstraintLayout clSetCompany = rootView.findViewById(id);
      if (clSetCompany == null) {
        break missingId;
      }

      id = R.id.cl_set_home;
      ConstraintLayout clSetHome = rootView.findViewById(id);
      if (clSetHome == null) {
        break missingId;
      }

      id = R.id.fl_request_permission;
      ConstraintLayout flRequestPermission = rootView.findViewById(id);
      if (flRequestPermission == null) {
        break missingId;
      }

      id = R.id.group_map_type;
      // The Group is looked up like any other view, so it must carry its own id in the layout; the
      // views it references are bound separately by their own ids.
      Group groupMapType = rootView.findViewById(id);
      if (groupMapType == null) {
        break missingId;
      }

      id = R.id.iv_company_add;
      ImageView ivCompanyAdd = rootView.findViewById(id);
      if (ivCompanyAdd == null) {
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

      id = R.id.iv_location_title;
      ImageView ivLocationTitle = rootView.findViewById(id);
      if (ivLocationTitle == null) {
        break missingId;
      }

      id = R.id.iv_map_3d_earth;
      ImageView ivMap3dEarth = rootView.findViewById(id);
      if (ivMap3dEarth == null) {
        break missingId;
      }

      id = R.id.iv_map_3d_overlook;
      ImageView ivMap3dOverlook = rootView.findViewById(id);
      if (ivMap3dOverlook == null) {
        break missingId;
      }

      id = R.id.iv_map_heart;
      ImageView ivMapHeart = rootView.findViewById(id);
      if (ivMapHeart == null) {
        break missingId;
      }

      id = R.id.iv_map_normal;
      ImageView ivMapNormal = rootView.findViewById(id);
      if (ivMapNormal == null) {
        break missingId;
      }

      id = R.id.iv_map_satellite;
      ImageView ivMapSatellite = rootView.findViewById(id);
      if (ivMapSatellite == null) {
        break missingId;
      }

      id = R.id.iv_nav_record;
      ImageView ivNavRecord = rootView.findViewById(id);
      if (ivNavRecord == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      // Shape widgets are checked against their own classes, so replacing one with a plain
      // ImageView in the layout breaks this cast even though the field is used like an image.
      ShapeImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_satellite_button;
      ImageView ivSatelliteButton = rootView.findViewById(id);
      if (ivSatelliteButton == null) {
        break missingId;
      }

      id = R.id.iv_satellite_title;
      ImageView ivSatelliteTitle = rootView.findViewById(id);
      if (ivSatelliteTitle == null) {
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

      id = R.id.iv_spread;
      ImageView ivSpread = rootView.findViewById(id);
      if (ivSpread == null) {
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

      id = R.id.recycler_view;
      // Only the RecyclerView instance is captured here; adapters and layout managers are not set
      // by the binding.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The view is stored as a Space even though it only reserves room in the layout, so it still
      // has to keep the id space for binding to succeed.
      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_all_address;
      ShapeTextView tvAllAddress = rootView.findViewById(id);
      if (tvAllAddress == null) {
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

      id = R.id.tv_map_type_show;
      ShapeTextView tvMapTypeShow = rootView.findViewById(id);
      if (tvMapTypeShow == null) {
        break missingId;
      }

      id = R.id.tv_nav_record;
      ShapeTextView tvNavRecord = rootView.findViewById(id);
      if (tvNavRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_end;
      ShapeTextView tvRecordEnd = rootView.findViewById(id);
      if (tvRecordEnd == null) {
        break missingId;
      }

      id = R.id.tv_record_guide;
      ShapeTextView tvRecordGuide = rootView.findViewById(id);
      if (tvRecordGuide == null) {
        break missingId;
      }

      id = R.id.tv_request_permission;
      // Typed as ShapeLinearLayout to match the field, so the layout must declare a view of that
      // class under tv_request_permission.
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

      id = R.id.tv_tip;
      ShapeTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_map_view;
      // The last lookup; reaching the return below means all 48 lookups found a view of the
      // expected class.
      TextureMapView vMapView = rootView.findViewById(id);
      if (vMapView == null) {
        break missingId;
      }

      // The cast to FrameLayout matches the root element the layout is expected to have; another
      // root type throws a ClassCastException here after all lookups succeeded.
      return new FragmentRouteNavigation2Binding((FrameLayout) rootView, clBottom, clLocation,
          clMapContainer, clNavBottom, clSatellite, clSearch, clSetCompany, clSetHome,
          flRequestPermission, groupMapType, ivCompanyAdd, ivGuide, ivHomeAdd, ivLocationTitle,
          ivMap3dEarth, ivMap3dOverlook, ivMapHeart, ivMapNormal, ivMapSatellite, ivNavRecord,
          ivRefresh, ivSatelliteButton, ivSatelliteTitle, ivSearch, ivSetCompany, ivSetHome,
          ivSpread, llCompanyChange, llHomeChange, recyclerView, scrollView, space, tvAllAddress,
          tvCompanyAddress, tvCompanyChange, tvGuideTip, tvHomeAddress, tvHomeChange,
          tvMapTypeShow, tvNavRecord, tvRecordEnd, tvRecordGuide, tvRequestPermission, tvSearch,
          tvSetCompany, tvSetHome, tvTip, vMapView);
    }
    // Only reached through a break, so id holds the failing resource; getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A decoded prefix is joined with the resource name to form the message, so the exception text
    // names exactly which view id was missing.
    throw new NullPointerException(StringDecoder.decode("", "")
        .concat(missingId));
  }
}
