/*
 * Gives typed access to the nine child views of the item_recycle_search_destination_list2 layout
 * under a RelativeLayout root. The inflate overloads create the tree detached, optionally attach
 * it, and delegate to bind. bind checks cl_city, cl_content, cl_root, iv_icon, iv_tag, line,
 * tv_city_name, tv_direction and tv_direction_detail in order. It stops at the first id it cannot
 * find and throws a NullPointerException carrying that id's resource name. A returned binding
 * therefore has every field set.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemRecycleSearchDestinationList2Binding implements ViewBinding {
  /**
   * Kept apart from the child fields; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clCity;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDirectionDetail;

  /**
   * Private; instances come only from bind, after all nine lookups have succeeded.
   */
  private ItemRecycleSearchDestinationList2Binding(@NonNull RelativeLayout rootView,
      @NonNull ShapeConstraintLayout clCity, @NonNull ShapeConstraintLayout clContent,
      @NonNull ShapeConstraintLayout clRoot, @NonNull ImageView ivIcon, @NonNull ImageView ivTag,
      @NonNull View line, @NonNull TextView tvCityName, @NonNull TextView tvDirection,
      @NonNull TextView tvDirectionDetail) {
    this.rootView = rootView;
    this.clCity = clCity;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.ivTag = ivTag;
    this.line = line;
    this.tvCityName = tvCityName;
    this.tvDirection = tvDirection;
    this.tvDirectionDetail = tvDirectionDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleSearchDestinationList2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is never attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleSearchDestinationList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the return value, whatever parent is.
    // Attaching happens on the next line, and only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycle_search_destination_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleSearchDestinationList2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup either fills its local or breaks out with id naming the missing view; only a
    // complete set reaches the constructor.
    missingId: {
      id = R.id.cl_city;
      ShapeConstraintLayout clCity = rootView.findViewById(id);
      if (clCity == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ShapeConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // cl_root is a child found by id here; the actual RelativeLayout root is held separately in
      // rootView.
      id = R.id.cl_root;
      ShapeConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_direction_detail;
      TextView tvDirectionDetail = rootView.findViewById(id);
      if (tvDirectionDetail == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, so a missing child is reported before a wrong root
      // type would throw ClassCastException.
      return new ItemRecycleSearchDestinationList2Binding((RelativeLayout) rootView, clCity,
          clContent, clRoot, ivIcon, ivTag, line, tvCityName, tvDirection, tvDirectionDetail);
    }
    // Converts the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
