/*
 * Binds the views of the fragment_sitemap_new layout into final, non-null fields. Both inflate
 * methods end in bind, and bind can also be called on a root that is already inflated. bind finds
 * each required id in a fixed order and either builds the object or throws with the name of the
 * first missing id. Several fields are named differently from their ids, so go by the constructor
 * assignments when matching a field to the layout.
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
import com.hjq.shape.view.ShapeTextView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.ui.widget.MyMapView;

public final class FragmentSitemapNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clBottom;

  /**
   * The MyMapView from cl_map_container. Unlike FragmentSitemapNew6Binding, the mapContainer field
   * in this class holds the v_map_view TextureMapView instead.
   */
  @NonNull
  public final MyMapView clMapContainer;

  @NonNull
  public final ShapeConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout flRequestPermission;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView rb;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView wz;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShapeTextView tvGuideTip;

  @NonNull
  public final ShapeTextView tvLocation;

  @NonNull
  public final ShapeTextView tvRefreshLocation;

  @NonNull
  public final ShapeLinearLayout tvRequestPermission;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ShapeTextView tvSearchButton;

  @NonNull
  public final ShapeTextView tvSubtitle;

  @NonNull
  public final ShapeTextView tvTip;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * Holds the v_map_view TextureMapView under a name that differs from its id.
   */
  @NonNull
  public final TextureMapView mapContainer;

  /**
   * Parameters carry the id-based names. The assignments below store some of them under other
   * field names, and each view goes into exactly one field.
   */
  private FragmentSitemapNewBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeConstraintLayout clBottom, @NonNull MyMapView clMapContainer,
      @NonNull ShapeConstraintLayout clSearch, @NonNull ConstraintLayout flRequestPermission,
      @NonNull ImageView ivGuide, @NonNull ImageView ivRefresh, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSetRatio, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull ShapeTextView tvGuideTip,
      @NonNull ShapeTextView tvLocation, @NonNull ShapeTextView tvRefreshLocation,
      @NonNull ShapeLinearLayout tvRequestPermission, @NonNull TextView tvSearch,
      @NonNull ShapeTextView tvSearchButton, @NonNull ShapeTextView tvSubtitle,
      @NonNull ShapeTextView tvTip, @NonNull ShapeTextView tvTitle,
      @NonNull TextureMapView vMapView) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clMapContainer = clMapContainer;
    this.clSearch = clSearch;
    this.flRequestPermission = flRequestPermission;
    this.ivGuide = ivGuide;
    this.rb = ivRefresh;
    this.ivSearch = ivSearch;
    this.wz = ivSetRatio;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvGuideTip = tvGuideTip;
    this.tvLocation = tvLocation;
    this.tvRefreshLocation = tvRefreshLocation;
    this.tvRequestPermission = tvRequestPermission;
    this.tvSearch = tvSearch;
    this.tvSearchButton = tvSearchButton;
    this.tvSubtitle = tvSubtitle;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.mapContainer = vMapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitemapNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params until it is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitemapNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can take layout params from it, and attaches afterwards
    // by hand. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sitemap_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so a missing view throws after the root is already in
    // parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's FrameLayout root, because the constructor call casts it after
   * every lookup.
   */
  @NonNull
  public static FragmentSitemapNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if cl_bottom is found but cl_map_container is not, the block exits with id
    // still set to R.id.cl_map_container and nothing is constructed.
    missingId: {
      id = R.id.cl_bottom;
      ShapeConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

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

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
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

      id = R.id.tv_subtitle;
      ShapeTextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      ShapeTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_map_view;
      TextureMapView vMapView = rootView.findViewById(id);
      if (vMapView == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeed.
      return new FragmentSitemapNewBinding((FrameLayout) rootView, clBottom, clMapContainer,
          clSearch, flRequestPermission, ivGuide, ivRefresh, ivSearch, ivSetRatio, recyclerView,
          scrollView, tvGuideTip, tvLocation, tvRefreshLocation, tvRequestPermission, tvSearch,
          tvSearchButton, tvSubtitle, tvTip, tvTitle, vMapView);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the thrown
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with that resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
