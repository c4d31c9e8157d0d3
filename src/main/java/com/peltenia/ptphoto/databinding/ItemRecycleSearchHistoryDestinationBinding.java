/*
 * Gives typed access to the five child views of the item_recycle_search_history_destination layout
 * under a RelativeLayout root. inflate builds the tree and delegates to bind. bind checks cl_root,
 * iv_collect_status, ll_collect, tv_collect_status and tv_direction in order. It returns a binding
 * only when all five are found; otherwise it throws a NullPointerException naming the first
 * missing id. Callers therefore never receive a binding with an unset view field.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemRecycleSearchHistoryDestinationBinding implements ViewBinding {
  /**
   * The root as passed to bind; exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCollectStatus;

  @NonNull
  public final ShapeLinearLayout llCollect;

  @NonNull
  public final ShapeTextView tvCollectStatus;

  @NonNull
  public final TextView tvDirection;

  /**
   * Private; bind is the only caller and has checked every argument for null.
   */
  private ItemRecycleSearchHistoryDestinationBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull ImageView ivCollectStatus,
      @NonNull ShapeLinearLayout llCollect, @NonNull ShapeTextView tvCollectStatus,
      @NonNull TextView tvDirection) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCollectStatus = ivCollectStatus;
    this.llCollect = llCollect;
    this.tvCollectStatus = tvCollectStatus;
    this.tvDirection = tvDirection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleSearchHistoryDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleSearchHistoryDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the call returns it directly. If attachToParent is
    // true, it is added to parent on the next line, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_recycle_search_history_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleSearchHistoryDestinationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips construction; id then names the lookup that came back null.
    missingId: {
      id = R.id.cl_root;
      ShapeConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_collect_status;
      ImageView ivCollectStatus = rootView.findViewById(id);
      if (ivCollectStatus == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      ShapeLinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.tv_collect_status;
      ShapeTextView tvCollectStatus = rootView.findViewById(id);
      if (tvCollectStatus == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a missing child is reported before any
      // ClassCastException from the root.
      return new ItemRecycleSearchHistoryDestinationBinding((RelativeLayout) rootView, clRoot,
          ivCollectStatus, llCollect, tvCollectStatus, tvDirection);
    }
    // getResourceName converts the numeric id to its readable name, which is appended to the
    // decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
