/*
 * Wraps the festival pager-title layout: a ConstraintLayout root holding an indicator line and a
 * title text view, both found by id. inflate expands the layout and hands its root to bind, which
 * checks both views in order and either returns the holder or throws NullPointerException naming
 * the first one absent.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class LayoutPagerTitleFestivalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView indicatorLine;

  @NonNull
  public final TextView tvIndicatorTitle;

  private LayoutPagerTitleFestivalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeView indicatorLine, @NonNull TextView tvIndicatorTitle) {
    this.rootView = rootView;
    this.indicatorLine = indicatorLine;
    this.tvIndicatorTitle = tvIndicatorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagerTitleFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagerTitleFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root;
    // addView then runs only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_pager_title_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagerTitleFestivalBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // If indicator_line is found but tv_indicator_title is not, id has already moved on to
      // R.id.tv_indicator_title, so the error names the title rather than the line.
      id = R.id.indicator_line;
      ShapeView indicatorLine = rootView.findViewById(id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.tv_indicator_title;
      TextView tvIndicatorTitle = rootView.findViewById(id);
      if (tvIndicatorTitle == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new LayoutPagerTitleFestivalBinding((ConstraintLayout) rootView, indicatorLine,
          tvIndicatorTitle);
    }
    // getResourceName expands the id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
