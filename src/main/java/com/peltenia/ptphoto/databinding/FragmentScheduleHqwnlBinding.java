/*
 * Gives typed access to the views of the fragment_schedule_hqwnl layout, whose root is a
 * NestedScrollView. inflate builds the layout and hands its root to bind. bind looks up fifteen
 * child views by id in a fixed order and throws a NullPointerException naming the first missing
 * one instead of building a partial binding. Every field is final and set only by the private
 * constructor.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class FragmentScheduleHqwnlBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ShapeConstraintLayout clScheduleType1;

  @NonNull
  public final ShapeConstraintLayout clScheduleType2;

  @NonNull
  public final ShapeConstraintLayout clScheduleType3;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivEmpty1;

  @NonNull
  public final ImageView ivEmpty2;

  @NonNull
  public final ImageView ivEmpty3;

  @NonNull
  public final ImageView ivTop;

  /**
   * Only looked up here; nothing in this binding sets an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once all fifteen views are found; parameters map to fields of the same
   * name, by position.
   */
  private FragmentScheduleHqwnlBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ShapeConstraintLayout clScheduleType1,
      @NonNull ShapeConstraintLayout clScheduleType2,
      @NonNull ShapeConstraintLayout clScheduleType3, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivEmpty1, @NonNull ImageView ivEmpty2, @NonNull ImageView ivEmpty3,
      @NonNull ImageView ivTop, @NonNull RecyclerView recyclerView, @NonNull TextView tvDay,
      @NonNull TextView tvEmpty, @NonNull TextView tvMid, @NonNull TextView tvMonth,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.clScheduleType1 = clScheduleType1;
    this.clScheduleType2 = clScheduleType2;
    this.clScheduleType3 = clScheduleType3;
    this.ivEmpty = ivEmpty;
    this.ivEmpty1 = ivEmpty1;
    this.ivEmpty2 = ivEmpty2;
    this.ivEmpty3 = ivEmpty3;
    this.ivTop = ivTop;
    this.recyclerView = recyclerView;
    this.tvDay = tvDay;
    this.tvEmpty = tvEmpty;
    this.tvMid = tvMid;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentScheduleHqwnlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleHqwnlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs, while a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_schedule_hqwnl, parent, false);
    // attachToParent requires a non-null parent. The root is added before bind runs, so it stays
    // attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentScheduleHqwnlBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first one not found ends the block and is reported.
    int id;
    // Setting id before each lookup keeps the failing id available after a break. The full path
    // returns inside the block, so code after it runs only on failure.
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = rootView.findViewById(id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_schedule_type1;
      ShapeConstraintLayout clScheduleType1 = rootView.findViewById(id);
      if (clScheduleType1 == null) {
        break missingId;
      }

      id = R.id.cl_schedule_type2;
      ShapeConstraintLayout clScheduleType2 = rootView.findViewById(id);
      if (clScheduleType2 == null) {
        break missingId;
      }

      id = R.id.cl_schedule_type3;
      ShapeConstraintLayout clScheduleType3 = rootView.findViewById(id);
      if (clScheduleType3 == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty1;
      ImageView ivEmpty1 = rootView.findViewById(id);
      if (ivEmpty1 == null) {
        break missingId;
      }

      id = R.id.iv_empty2;
      ImageView ivEmpty2 = rootView.findViewById(id);
      if (ivEmpty2 == null) {
        break missingId;
      }

      id = R.id.iv_empty3;
      ImageView ivEmpty3 = rootView.findViewById(id);
      if (ivEmpty3 == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Assignment casts the found view, so the view under recycler_view must be a RecyclerView.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      TextView tvMid = rootView.findViewById(id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor, since most parameters share the types ImageView
      // or TextView.
      return new FragmentScheduleHqwnlBinding((NestedScrollView) rootView, clEmpty, clScheduleType1,
          clScheduleType2, clScheduleType3, ivEmpty, ivEmpty1, ivEmpty2, ivEmpty3, ivTop,
          recyclerView, tvDay, tvEmpty, tvMid, tvMonth, tvTitle);
    }
    // Converts the numeric id to its package:type/entry name; an id these resources do not know
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the string StringDecoder.decode returns with the resource name of the
    // first missing view.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
