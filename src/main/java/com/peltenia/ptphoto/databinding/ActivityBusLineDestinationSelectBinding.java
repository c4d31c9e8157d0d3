/*
 * Binds the activity_bus_line_destination_select layout's views to typed final fields, so callers
 * do not need repeated findViewById calls. Both inflate overloads end in bind, which looks up nine
 * child views by id in a fixed order and passes them, with the root, to the private constructor.
 * The first lookup that returns null stops the chain and becomes a NullPointerException naming
 * that id, so every field of a returned binding is set. getRoot returns the root
 * ShapeConstraintLayout for the caller to show.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.ui.widget.BusLineEmptyView;

/**
 * Only bind creates instances; the private constructor stores the references it is given and looks
 * nothing up itself.
 */
public final class ActivityBusLineDestinationSelectBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to ShapeConstraintLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout barLayout;

  @NonNull
  public final ShapeConstraintLayout bottomLayout;

  @NonNull
  public final BusLineEmptyView emptyView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ShapeView lineView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView reselectButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private ActivityBusLineDestinationSelectBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ConstraintLayout barLayout, @NonNull ShapeConstraintLayout bottomLayout,
      @NonNull BusLineEmptyView emptyView, @NonNull ImageView backButton,
      @NonNull ShapeView lineView, @NonNull RecyclerView recyclerView,
      @NonNull ShapeTextView reselectButton, @NonNull TextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.bottomLayout = bottomLayout;
    this.emptyView = emptyView;
    this.backButton = backButton;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.reselectButton = reselectButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusLineDestinationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusLineDestinationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call; parent is still passed so the root's layout
    // params come from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_bus_line_destination_select, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusLineDestinationSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block to the code after it, where id still holds
    // the failing resource id; only the return inside the block avoids the throw.
    missingId: {
      id = R.id.cl_bar;
      ConstraintLayout barLayout = rootView.findViewById(id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ShapeConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.empty;
      BusLineEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.line_view;
      ShapeView lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_reselect;
      ShapeTextView reselectButton = rootView.findViewById(id);
      if (reselectButton == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if bind is given a root that is not a
      // ShapeConstraintLayout.
      return new ActivityBusLineDestinationSelectBinding((ShapeConstraintLayout) rootView,
          barLayout, bottomLayout, emptyView, backButton, lineView, recyclerView, reselectButton,
          subtitleText, titleText);
    }
    // For example, if cl_bottom is absent, the cl_bar lookup has already succeeded, id equals
    // R.id.cl_bottom here, and getResourceName yields a name of the form package:id/cl_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the decoded prefix followed by that resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
