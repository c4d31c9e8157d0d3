/*
 * Binds the item_recycle_search_address_list layout, a LinearLayout row holding a city header, a
 * ShapeConstraintLayout content box, a divider and four TextViews for name, city, address and
 * extra text. inflate builds the tree, adds it to the given parent if asked, and passes it to
 * bind. bind fetches the seven children in field order and returns a binding only when every one
 * is found. Otherwise it throws with the resource name of the first absent id, so the layout and
 * this class must keep the same ids.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemRecycleSearchAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cityHeader and divider are held as plain Views, so any view class under those ids satisfies
   * bind.
   */
  @NonNull
  public final View cityHeader;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvText;

  private ItemRecycleSearchAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull View cityHeader, @NonNull ShapeConstraintLayout clContent, @NonNull View divider,
      @NonNull TextView tvName, @NonNull TextView tvCity, @NonNull TextView tvAddress,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cityHeader = cityHeader;
    this.clContent = clContent;
    this.divider = divider;
    this.tvName = tvName;
    this.tvCity = tvCity;
    this.tvAddress = tvAddress;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleSearchAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleSearchAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycle_search_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleSearchAddressListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.city_header;
      View cityHeader = rootView.findViewById(id);
      if (cityHeader == null) {
        break missingId;
      }

      id = R.id.cl_content;
      // clContent must be a ShapeConstraintLayout; a view of another class under cl_content throws
      // ClassCastException rather than the missing-id error.
      ShapeConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemRecycleSearchAddressListBinding((LinearLayout) rootView, cityHeader, clContent,
          divider, tvName, tvCity, tvAddress, tvText);
    }
    // Example: if tv_name is found but tv_city is not, id still holds R.id.tv_city here, and the
    // message ends with that id's resource name.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
