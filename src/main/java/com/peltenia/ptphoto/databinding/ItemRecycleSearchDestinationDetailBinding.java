/*
 * Holds typed references to the four child views of the item_recycle_search_destination_detail
 * layout, whose root is a RelativeLayout. inflate builds the view tree and hands it to bind. bind
 * finds cl_root, ll_go, tv_direction and tv_text in that order and constructs the binding only if
 * all four exist. Otherwise it throws a NullPointerException naming the first id that was not
 * found.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemRecycleSearchDestinationDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final ShapeLinearLayout llGo;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final ShapeTextView tvText;

  /**
   * Private constructor; every view passed in has already passed bind's null checks.
   */
  private ItemRecycleSearchDestinationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull ShapeLinearLayout llGo,
      @NonNull TextView tvDirection, @NonNull ShapeTextView tvText) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llGo = llGo;
    this.tvDirection = tvDirection;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleSearchDestinationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleSearchDestinationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself, so the return value is always the layout
    // root. A true attachToParent then adds it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_recycle_search_destination_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleSearchDestinationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block skips the return and lands on the error path with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.cl_root;
      ShapeConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ll_go;
      ShapeLinearLayout llGo = rootView.findViewById(id);
      if (llGo == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_text;
      ShapeTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type could raise ClassCastException.
      return new ItemRecycleSearchDestinationDetailBinding((RelativeLayout) rootView, clRoot, llGo,
          tvDirection, tvText);
    }
    // getResourceName turns the failed id into a readable name, which is appended to the decoded
    // prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
