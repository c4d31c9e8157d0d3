/*
 * Binds the reminder popup layout, rooted in a ConstraintLayout, to eight ShapeTextView
 * references: cancel and complete buttons plus six choice buttons. The inflate overloads inflate
 * the layout resource and then call bind. Code that already has the inflated view can call bind
 * itself. bind checks each child in turn and returns a binding only when every lookup succeeds.
 * Otherwise it throws NullPointerException carrying the resource name of the first id it could not
 * find.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class PopRemindBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it so callers can add
   * it to a window or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView completeButton;

  @NonNull
  public final ShapeTextView day1Button;

  @NonNull
  public final ShapeTextView hour1Button;

  @NonNull
  public final ShapeTextView minute10Button;

  @NonNull
  public final ShapeTextView minute30Button;

  @NonNull
  public final ShapeTextView minute5Button;

  @NonNull
  public final ShapeTextView nullButton;

  /**
   * Private; bind is the only caller and passes it references already checked non-null.
   */
  private PopRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView completeButton,
      @NonNull ShapeTextView day1Button, @NonNull ShapeTextView hour1Button,
      @NonNull ShapeTextView minute10Button, @NonNull ShapeTextView minute30Button,
      @NonNull ShapeTextView minute5Button, @NonNull ShapeTextView nullButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.completeButton = completeButton;
    this.day1Button = day1Button;
    this.hour1Button = hour1Button;
    this.minute10Button = minute10Button;
    this.minute30Button = minute30Button;
    this.minute5Button = minute5Button;
    this.nullButton = nullButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here; the view is attached separately
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Eight lookups run in this order. For example, if tv_minute10 and tv_null are both absent,
    // the block is left at tv_minute10 and only that id appears in the exception.
    missingId: {
      id = R.id.tv_cancel;
      ShapeTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      ShapeTextView completeButton = rootView.findViewById(id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.tv_day1;
      ShapeTextView day1Button = rootView.findViewById(id);
      if (day1Button == null) {
        break missingId;
      }

      id = R.id.tv_hour1;
      ShapeTextView hour1Button = rootView.findViewById(id);
      if (hour1Button == null) {
        break missingId;
      }

      id = R.id.tv_minute10;
      ShapeTextView minute10Button = rootView.findViewById(id);
      if (minute10Button == null) {
        break missingId;
      }

      id = R.id.tv_minute30;
      ShapeTextView minute30Button = rootView.findViewById(id);
      if (minute30Button == null) {
        break missingId;
      }

      id = R.id.tv_minute5;
      ShapeTextView minute5Button = rootView.findViewById(id);
      if (minute5Button == null) {
        break missingId;
      }

      // Each field is typed ShapeTextView, so a view with this id but another class fails at the
      // assignment with ClassCastException rather than at this null check.
      id = R.id.tv_null;
      ShapeTextView nullButton = rootView.findViewById(id);
      if (nullButton == null) {
        break missingId;
      }

      return new PopRemindBinding((ConstraintLayout) rootView, cancelButton, completeButton,
          day1Button, hour1Button, minute10Button, minute30Button, minute5Button, nullButton);
    }
    // Turns the integer id into its resource name so the failure names the view, with
    // StringDecoder's result placed in front.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
