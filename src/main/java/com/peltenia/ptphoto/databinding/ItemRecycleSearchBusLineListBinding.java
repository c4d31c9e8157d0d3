/*
 * Binds the views of the item_recycle_search_bus_line_list layout to typed fields so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree unattached, optionally
 * add it to the parent, and pass the result to bind, which is the only place an instance is
 * created. bind looks up eight child ids in a fixed order and returns a binding only when all are
 * present. The first missing id ends the search and is reported by resource name in a
 * NullPointerException. The root is itself the ShapeConstraintLayout and is exposed both through
 * getRoot and the shapeRoot field.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemRecycleSearchBusLineListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object here and to shapeRoot, so both fields
   * refer to one view.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Not a child lookup: bind casts the root view itself into this field.
   */
  @NonNull
  public final ShapeConstraintLayout shapeRoot;

  @NonNull
  public final FlexboxLayout flStepContent;

  @NonNull
  public final View line;

  @NonNull
  public final ShapeLinearLayout llGo;

  @NonNull
  public final ShapeLinearLayout llLineDesc;

  @NonNull
  public final ShapeLinearLayout llStationDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ShapeTextView tvStationNum;

  @NonNull
  public final TextView tvWalk;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null there.
   */
  private ItemRecycleSearchBusLineListBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout shapeRoot, @NonNull FlexboxLayout flStepContent,
      @NonNull View line, @NonNull ShapeLinearLayout llGo, @NonNull ShapeLinearLayout llLineDesc,
      @NonNull ShapeLinearLayout llStationDesc, @NonNull TextView tvDuration,
      @NonNull ShapeTextView tvStationNum, @NonNull TextView tvWalk) {
    this.rootView = rootView;
    this.shapeRoot = shapeRoot;
    this.flStepContent = flStepContent;
    this.line = line;
    this.llGo = llGo;
    this.llLineDesc = llLineDesc;
    this.llStationDesc = llStationDesc;
    this.tvDuration = tvDuration;
    this.tvStationNum = tvStationNum;
    this.tvWalk = tvWalk;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleSearchBusLineListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached, and layout params that a parent would
    // supply are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleSearchBusLineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater returns the layout root rather than the parent,
    // and the root is then added by hand. attachToParent true needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_recycle_search_bus_line_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleSearchBusLineListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path after it;
    // reaching the return at its end means every view was found.
    missingId: {
      // The root is cast rather than looked up, so a root that is not a ShapeConstraintLayout
      // throws ClassCastException here, before any id is checked.
      ShapeConstraintLayout shapeRoot = (ShapeConstraintLayout) rootView;

      id = R.id.fl_step_content;
      FlexboxLayout flStepContent = rootView.findViewById(id);
      if (flStepContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_go;
      ShapeLinearLayout llGo = rootView.findViewById(id);
      if (llGo == null) {
        break missingId;
      }

      id = R.id.ll_line_desc;
      ShapeLinearLayout llLineDesc = rootView.findViewById(id);
      if (llLineDesc == null) {
        break missingId;
      }

      id = R.id.ll_station_desc;
      ShapeLinearLayout llStationDesc = rootView.findViewById(id);
      if (llStationDesc == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_station_num;
      ShapeTextView tvStationNum = rootView.findViewById(id);
      if (tvStationNum == null) {
        break missingId;
      }

      id = R.id.tv_walk;
      TextView tvWalk = rootView.findViewById(id);
      if (tvWalk == null) {
        break missingId;
      }

      return new ItemRecycleSearchBusLineListBinding((ShapeConstraintLayout) rootView, shapeRoot,
          flStepContent, line, llGo, llLineDesc, llStationDesc, tvDuration, tvStationNum, tvWalk);
    }
    // id still holds the failed lookup; for example, if tv_duration is absent, the name is that id
    // in the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix joined to that name, so the caller gets an exception
    // instead of a binding with null fields.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
