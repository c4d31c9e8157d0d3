/*
 * Inflates or wraps the custom_meltiple_ongoing_notification_layout tree, whose root must be a
 * RelativeLayout, and exposes that root plus its notification_layout child. Both inflate overloads
 * end in bind, which does the single id lookup and builds the binding.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class CustomMeltipleOngoingNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeRoot;

  @NonNull
  public final LinearLayout notificationLayout;

  private CustomMeltipleOngoingNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeRoot, @NonNull LinearLayout notificationLayout) {
    this.rootView = rootView;
    this.relativeRoot = relativeRoot;
    this.notificationLayout = notificationLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMeltipleOngoingNotificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout parameters therefore come from
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMeltipleOngoingNotificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view afterward, so the returned binding wraps
    // the inflated root rather than the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_meltiple_ongoing_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMeltipleOngoingNotificationLayoutBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a RelativeLayout. rootView and
    // relativeRoot end up as the same object.
    RelativeLayout relativeRoot = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.notification_layout;
      LinearLayout notificationLayout = (LinearLayout) rootView.findViewById(id);
      if (notificationLayout == null) {
        break missingId;
      }

      return new CustomMeltipleOngoingNotificationLayoutBinding((RelativeLayout) rootView, relativeRoot,
          notificationLayout);
    }
    // This is the same failure path as the content binding: the resource name is appended to the
    // StringDecoder.decode result and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
