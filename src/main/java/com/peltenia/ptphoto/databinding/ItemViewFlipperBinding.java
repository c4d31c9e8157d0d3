/*
 * Binds the item_view_flipper layout, whose root is a ShapeRelativeLayout, to five typed children:
 * two image views and three text views. Callers inflate through either overload, which forwards to
 * bind, or call bind on an existing tree. bind checks the ids in a fixed order, stops at the first
 * absent one and throws a NullPointerException with that id's resource name. The fields are final
 * and set once, so the binding describes only the tree it was created for.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemViewFlipperBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ImageView iconViewFlipperRight;

  @NonNull
  public final TextView tvCotent;

  @NonNull
  public final TextView tvToSee;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userName;

  private ItemViewFlipperBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ImageView iconViewFlipperRight, @NonNull TextView tvCotent,
      @NonNull TextView tvToSee, @NonNull ImageView userImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.iconViewFlipperRight = iconViewFlipperRight;
    this.tvCotent = tvCotent;
    this.tvToSee = tvToSee;
    this.userImg = userImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewFlipperBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The ids are tried in declaration order, icon_view_flipper_right first and user_name last. If
    // both tv_to_see and user_img were missing, only tv_to_see would be reported, because the
    // break fires at the first failure.
    missingId: {
      id = R.id.icon_view_flipper_right;
      ImageView iconViewFlipperRight = rootView.findViewById(id);
      if (iconViewFlipperRight == null) {
        break missingId;
      }

      id = R.id.tv_cotent;
      TextView tvCotent = rootView.findViewById(id);
      if (tvCotent == null) {
        break missingId;
      }

      id = R.id.tv_to_see;
      TextView tvToSee = rootView.findViewById(id);
      if (tvToSee == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new ItemViewFlipperBinding((ShapeRelativeLayout) rootView, iconViewFlipperRight,
          tvCotent, tvToSee, userImg, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the full resource name, for example one ending
    // in ":id/user_name".
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
