/*
 * Binds the custom_desk_widget_layout_type_three layout: a RelativeLayout root with an image, a
 * notification RelativeLayout, a LinearLayout row and one TextView. Whether the views come from
 * inflate or already exist, bind checks all four ids in order and only then constructs the
 * binding. Its fields can therefore be used without null checks, and a layout lacking an id fails
 * with NullPointerException.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomDeskWidgetLayoutTypeThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final LinearLayout titleItem;

  @NonNull
  public final TextView titleOne;

  private CustomDeskWidgetLayoutTypeThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImg, @NonNull RelativeLayout notificationLayout,
      @NonNull LinearLayout titleItem, @NonNull TextView titleOne) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.notificationLayout = notificationLayout;
    this.titleItem = titleItem;
    this.titleOne = titleOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDeskWidgetLayoutTypeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root receives no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDeskWidgetLayoutTypeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false yields layout params fitted to parent and still returns the
    // inflated root for bind. When attachToParent is true the view is added afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.custom_desk_widget_layout_type_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDeskWidgetLayoutTypeThreeBinding bind(@NonNull View rootView) {
    // Finds each child view in turn; the first missing id is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = rootView.findViewById(id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      RelativeLayout notificationLayout = rootView.findViewById(id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.title_item;
      LinearLayout titleItem = rootView.findViewById(id);
      if (titleItem == null) {
        break missingId;
      }

      id = R.id.title_one;
      TextView titleOne = rootView.findViewById(id);
      if (titleOne == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, but only after
      // every lookup has succeeded.
      return new CustomDeskWidgetLayoutTypeThreeBinding((RelativeLayout) rootView, bgImg,
          notificationLayout, titleItem, titleOne);
    }
    // id names the first lookup that found nothing. If title_one alone is missing, the message
    // ends with the resource name for title_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
            .concat(missingId));
  }
}
