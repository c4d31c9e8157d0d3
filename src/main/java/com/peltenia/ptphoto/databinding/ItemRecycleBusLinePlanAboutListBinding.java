/*
 * Binds the item_recycle_bus_line_plan_about_list layout, holding its root LinearLayout and seven
 * children: a plain view, four text views, a ShapeConstraintLayout from the com.hjq.shape library
 * and an image view. inflate creates the view tree and passes its root to bind. bind is the only
 * path to the private constructor, so every field refers to a view found in that tree.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemRecycleBusLinePlanAboutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  /**
   * Typed and looked up as a TextView, as are llGo and llLineDesc.
   */
  @NonNull
  public final TextView llStationDesc;

  @NonNull
  public final TextView llGo;

  @NonNull
  public final TextView llLineDesc;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ShapeConstraintLayout shapeRoot;

  /**
   * Looked up and cast as an ImageView.
   */
  @NonNull
  public final ImageView flStepContent;

  private ItemRecycleBusLinePlanAboutListBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView llStationDesc, @NonNull TextView llGo, @NonNull TextView llLineDesc,
      @NonNull TextView tvDuration, @NonNull ShapeConstraintLayout shapeRoot,
      @NonNull ImageView flStepContent) {
    this.rootView = rootView;
    this.line = line;
    this.llStationDesc = llStationDesc;
    this.llGo = llGo;
    this.llLineDesc = llLineDesc;
    this.tvDuration = tvDuration;
    this.shapeRoot = shapeRoot;
    this.flStepContent = flStepContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleBusLinePlanAboutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleBusLinePlanAboutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent for layout params, but attach is false, so the return value is
    // the item root that bind casts.
    View root = inflater.inflate(R.layout.item_recycle_bus_line_plan_about_list, parent, false);
    // Needs a non-null parent when true, because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleBusLinePlanAboutListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_station_desc;
      TextView llStationDesc = rootView.findViewById(id);
      if (llStationDesc == null) {
        break missingId;
      }

      id = R.id.ll_go;
      TextView llGo = rootView.findViewById(id);
      if (llGo == null) {
        break missingId;
      }

      id = R.id.ll_line_desc;
      TextView llLineDesc = rootView.findViewById(id);
      if (llLineDesc == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.shape_root;
      // A view under shape_root of a different class makes this assignment throw
      // ClassCastException, not the missing-id error.
      ShapeConstraintLayout shapeRoot = rootView.findViewById(id);
      if (shapeRoot == null) {
        break missingId;
      }

      // This is the last of seven lookups. For example, if only fl_step_content is missing, the
      // first six succeed, id stays R.id.fl_step_content and the break skips construction.
      id = R.id.fl_step_content;
      ImageView flStepContent = rootView.findViewById(id);
      if (flStepContent == null) {
        break missingId;
      }

      return new ItemRecycleBusLinePlanAboutListBinding((LinearLayout) rootView, line,
          llStationDesc, llGo, llLineDesc, tvDuration, shapeRoot, flStepContent);
    }
    // The message is the result of decode followed by the full resource name of id.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
