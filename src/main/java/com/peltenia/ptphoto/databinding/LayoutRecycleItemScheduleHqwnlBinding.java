/*
 * Wraps one inflated schedule list-item layout and exposes its five child views as public final
 * fields, so callers reach them without repeated lookups. Both inflate overloads build the view
 * tree and hand it to bind. bind resolves each child by id in a fixed order and passes them, with
 * the root, to the private constructor. If any child is absent, bind throws at the first missing
 * id rather than returning a partial binding.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class LayoutRecycleItemScheduleHqwnlBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clBackground;

  @NonNull
  public final ImageView ivScheduleType;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitleHome;

  private LayoutRecycleItemScheduleHqwnlBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clBackground, @NonNull ImageView ivScheduleType,
      @NonNull TextView tvCountdown, @NonNull TextView tvRemark, @NonNull TextView tvTitleHome) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.ivScheduleType = ivScheduleType;
    this.tvCountdown = tvCountdown;
    this.tvRemark = tvRemark;
    this.tvTitleHome = tvTitleHome;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecycleItemScheduleHqwnlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecycleItemScheduleHqwnlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false and addView runs separately, so the returned view is the item
    // layout itself. With true the inflater would return the parent, and bind would then search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_recycle_item_schedule_hqwnl, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecycleItemScheduleHqwnlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_background;
      ShapeConstraintLayout clBackground = rootView.findViewById(id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.iv_schedule_type;
      ImageView ivScheduleType = rootView.findViewById(id);
      if (ivScheduleType == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title_home;
      TextView tvTitleHome = rootView.findViewById(id);
      if (tvTitleHome == null) {
        break missingId;
      }

      // The layout's root must be a ShapeConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new LayoutRecycleItemScheduleHqwnlBinding((ShapeConstraintLayout) rootView,
          clBackground, ivScheduleType, tvCountdown, tvRemark, tvTitleHome);
    }
    // id still holds the failed lookup. For example, if tv_remark is absent, its full resource
    // name is resolved here and appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
