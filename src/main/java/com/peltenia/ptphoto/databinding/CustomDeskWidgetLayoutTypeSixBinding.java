/*
 * Binds the custom_desk_widget_layout_type_six layout: a RelativeLayout root with an image, a
 * notification RelativeLayout and a TextView. inflate passes the root to bind, which casts it to
 * serve as containerLayout, finds the other three children by id and constructs the binding. Any
 * missing id stops bind with a NullPointerException that names the resource.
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

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomDeskWidgetLayoutTypeSixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, set by casting the root in bind rather than by finding an id.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final TextView textContent;

  private CustomDeskWidgetLayoutTypeSixBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull ImageView imageBg,
      @NonNull RelativeLayout notificationLayout, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imageBg = imageBg;
    this.notificationLayout = notificationLayout;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDeskWidgetLayoutTypeSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDeskWidgetLayoutTypeSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params while attach stays false, so the returned view is
    // the layout root; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_desk_widget_layout_type_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDeskWidgetLayoutTypeSixBinding bind(@NonNull View rootView) {
    // Finds each child view in turn; the first missing id is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any id is checked, so a root that is not a RelativeLayout throws
      // ClassCastException before a missing child could be reported.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.image_bg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      RelativeLayout notificationLayout = rootView.findViewById(id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      return new CustomDeskWidgetLayoutTypeSixBinding((RelativeLayout) rootView, containerLayout,
          imageBg, notificationLayout, textContent);
    }
    // id holds the last lookup tried. With image_bg present but notification_layout absent, for
    // example, the message names notification_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
            .concat(missingId));
  }
}
