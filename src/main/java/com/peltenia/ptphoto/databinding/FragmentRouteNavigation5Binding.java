/*
 * Binds the fragment_route_navigation5 layout, holding its LinearLayout root and eighteen child
 * views: a MapView, a FrameLayout, an ImageView, two TextViews and thirteen plain Views. inflate
 * produces the tree and hands it to bind, which fetches the eighteen ids one by one in declaration
 * order and constructs the binding only when every lookup succeeds. The first missing id aborts
 * the remaining lookups and is reported in a NullPointerException message, so callers never
 * receive a partly filled binding.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class FragmentRouteNavigation5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so only View members such as visibility or click listeners are available
   * without a cast; the same applies to every View-typed field below.
   */
  @NonNull
  public final View requestPermissionLayout;

  @NonNull
  public final View guideImage;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final View openPermissionButton;

  @NonNull
  public final View searchLayout;

  @NonNull
  public final ImageView setRatioImage;

  @NonNull
  public final View refreshImage;

  @NonNull
  public final View setHomeLayout;

  @NonNull
  public final View setCompanyLayout;

  @NonNull
  public final View tripDriveImage;

  @NonNull
  public final View tripBusImage;

  @NonNull
  public final View homeChangeText;

  @NonNull
  public final View companyChangeText;

  @NonNull
  public final View setCompanyText;

  @NonNull
  public final View setHomeText;

  /**
   * Typed as TextView, as is companyAddressText below, so text can be set on it without a cast.
   */
  @NonNull
  public final TextView homeAddressText;

  @NonNull
  public final TextView companyAddressText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentRouteNavigation5Binding(@NonNull LinearLayout rootView,
      @NonNull View requestPermissionLayout, @NonNull View guideImage, @NonNull MapView mapView,
      @NonNull FrameLayout mapContainer, @NonNull View openPermissionButton,
      @NonNull View searchLayout, @NonNull ImageView setRatioImage, @NonNull View refreshImage,
      @NonNull View setHomeLayout, @NonNull View setCompanyLayout, @NonNull View tripDriveImage,
      @NonNull View tripBusImage, @NonNull View homeChangeText, @NonNull View companyChangeText,
      @NonNull View setCompanyText, @NonNull View setHomeText, @NonNull TextView homeAddressText,
      @NonNull TextView companyAddressText) {
    this.rootView = rootView;
    this.requestPermissionLayout = requestPermissionLayout;
    this.guideImage = guideImage;
    this.mapView = mapView;
    this.mapContainer = mapContainer;
    this.openPermissionButton = openPermissionButton;
    this.searchLayout = searchLayout;
    this.setRatioImage = setRatioImage;
    this.refreshImage = refreshImage;
    this.setHomeLayout = setHomeLayout;
    this.setCompanyLayout = setCompanyLayout;
    this.tripDriveImage = tripDriveImage;
    this.tripBusImage = tripBusImage;
    this.homeChangeText = homeChangeText;
    this.companyChangeText = companyChangeText;
    this.setCompanyText = setCompanyText;
    this.setHomeText = setHomeText;
    this.homeAddressText = homeAddressText;
    this.companyAddressText = companyAddressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteNavigation5Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteNavigation5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_route_navigation5, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteNavigation5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: if both
      // map_view and search_layout are absent, only map_view is named.
      id = R.id.request_permission_layout;
      View requestPermissionLayout = rootView.findViewById(id);
      if (requestPermissionLayout == null) {
        break missingId;
      }

      id = R.id.guide_image;
      View guideImage = rootView.findViewById(id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.map_view;
      // MapView is not a framework widget, so the layout must declare this exact type under
      // map_view or the assignment throws ClassCastException.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.map_container;
      // Retrieved as FrameLayout, so a differently typed view under map_container fails the cast
      // even though its id matches.
      FrameLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.open_permission_button;
      View openPermissionButton = rootView.findViewById(id);
      if (openPermissionButton == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.set_ratio_image;
      ImageView setRatioImage = rootView.findViewById(id);
      if (setRatioImage == null) {
        break missingId;
      }

      id = R.id.refresh_image;
      View refreshImage = rootView.findViewById(id);
      if (refreshImage == null) {
        break missingId;
      }

      id = R.id.set_home_layout;
      View setHomeLayout = rootView.findViewById(id);
      if (setHomeLayout == null) {
        break missingId;
      }

      id = R.id.set_company_layout;
      View setCompanyLayout = rootView.findViewById(id);
      if (setCompanyLayout == null) {
        break missingId;
      }

      id = R.id.trip_drive_image;
      View tripDriveImage = rootView.findViewById(id);
      if (tripDriveImage == null) {
        break missingId;
      }

      id = R.id.trip_bus_image;
      View tripBusImage = rootView.findViewById(id);
      if (tripBusImage == null) {
        break missingId;
      }

      id = R.id.home_change_text;
      View homeChangeText = rootView.findViewById(id);
      if (homeChangeText == null) {
        break missingId;
      }

      id = R.id.company_change_text;
      View companyChangeText = rootView.findViewById(id);
      if (companyChangeText == null) {
        break missingId;
      }

      id = R.id.set_company_text;
      View setCompanyText = rootView.findViewById(id);
      if (setCompanyText == null) {
        break missingId;
      }

      id = R.id.set_home_text;
      View setHomeText = rootView.findViewById(id);
      if (setHomeText == null) {
        break missingId;
      }

      id = R.id.home_address_text;
      TextView homeAddressText = rootView.findViewById(id);
      if (homeAddressText == null) {
        break missingId;
      }

      id = R.id.company_address_text;
      TextView companyAddressText = rootView.findViewById(id);
      if (companyAddressText == null) {
        break missingId;
      }

      // Reached only after all eighteen null checks pass, so every field of the new binding is
      // non-null.
      return new FragmentRouteNavigation5Binding((LinearLayout) rootView, requestPermissionLayout,
          guideImage, mapView, mapContainer, openPermissionButton, searchLayout, setRatioImage,
          refreshImage, setHomeLayout, setCompanyLayout, tripDriveImage, tripBusImage,
          homeChangeText, companyChangeText, setCompanyText, setHomeText, homeAddressText,
          companyAddressText);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // the package:type/name form used in the message.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
