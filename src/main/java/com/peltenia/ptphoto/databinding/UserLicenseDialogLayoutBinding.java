package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

/**
 * Binds the user licence dialog layout, rooted in a FrameLayout, to typed references for its
 * buttons, divider, top background and three text views. The inflate overloads load the layout
 * resource and delegate to bind. bind resolves all seven children in a fixed order and creates the
 * binding only when none is missing. A missing child makes bind throw NullPointerException
 * carrying that id's resource name. A view whose class does not match its field fails with
 * ClassCastException.
 */
public final class UserLicenseDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain TextView, while okButton below is a ShapeTextView; the layout must match each
   * type.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ShapeTextView okButton;

  /**
   * Declared as View, so this id may belong to a view of any class without failing the assignment
   * in bind.
   */
  @NonNull
  public final View middleLine;

  @NonNull
  public final ShapeTextView topBackground;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private UserLicenseDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelButton, @NonNull ShapeTextView okButton, @NonNull View middleLine,
      @NonNull ShapeTextView topBackground, @NonNull TextView contentText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.middleLine = middleLine;
    this.topBackground = topBackground;
    this.contentText = contentText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLicenseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLicenseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, which runs only for attachToParent true
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_license_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLicenseDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Checks run in this order: cancel, ok, middle line, top background, content, subtitle, title.
    // For example, if tv_content and tv_title were both missing, tv_content would be reported.
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ShapeTextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.middle_horizontal_line;
      View middleLine = rootView.findViewById(id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.sl_top_bg;
      ShapeTextView topBackground = rootView.findViewById(id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new UserLicenseDialogLayoutBinding((FrameLayout) rootView, cancelButton, okButton,
          middleLine, topBackground, contentText, subtitleText, titleText);
    }
    // Joins StringDecoder's result with the resource name of the missing id to form the exception
    // message.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
