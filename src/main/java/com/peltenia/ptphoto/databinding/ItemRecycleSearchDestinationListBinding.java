/*
 * Binds the ten child views of the item_recycle_search_destination_list layout, rooted in a
 * RelativeLayout, to typed fields. inflate creates the tree and passes it to bind. bind looks up
 * each id in order and throws a NullPointerException naming the first one absent. Three extra
 * fields, o, p and s, carry no lookups of their own: the constructor fills them with the same
 * references as clCity, clContent and line. Code reading either name of a pair reaches one view.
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

public final class ItemRecycleSearchDestinationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clCity;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final View line;

  @NonNull
  public final ShapeLinearLayout llGo;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDirectionDetail;

  @NonNull
  public final ShapeTextView tvText;

  /**
   * Holds the same reference as clCity; the constructor assigns it from that parameter.
   */
  @NonNull
  public final ShapeConstraintLayout o;

  /**
   * Holds the same reference as clContent.
   */
  @NonNull
  public final ShapeConstraintLayout p;

  /**
   * Holds the same reference as line.
   */
  @NonNull
  public final View s;

  /**
   * Takes eleven views but fills fourteen fields; o, p and s are not parameters and are copied
   * from clCity, clContent and line at the end.
   */
  private ItemRecycleSearchDestinationListBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeConstraintLayout clCity, @NonNull ShapeConstraintLayout clContent,
      @NonNull ShapeConstraintLayout clRoot, @NonNull ImageView ivTag, @NonNull View line,
      @NonNull ShapeLinearLayout llGo, @NonNull TextView tvCityName, @NonNull TextView tvDirection,
      @NonNull TextView tvDirectionDetail, @NonNull ShapeTextView tvText) {
    this.rootView = rootView;
    this.clCity = clCity;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.ivTag = ivTag;
    this.line = line;
    this.llGo = llGo;
    this.tvCityName = tvCityName;
    this.tvDirection = tvDirection;
    this.tvDirectionDetail = tvDirectionDetail;
    this.tvText = tvText;
    // These assignments come last and reuse the parameters rather than the fields, so each alias
    // matches its source even though the fields are final.
    this.o = clCity;
    this.p = clContent;
    this.s = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleSearchDestinationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleSearchDestinationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the return value is the layout root; the explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycle_search_destination_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleSearchDestinationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ten lookups run in sequence; any null breaks out of the block with id naming the view that
    // was not found.
    missingId: {
      id = R.id.cl_city;
      ShapeConstraintLayout clCity = rootView.findViewById(id);
      if (clCity == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ShapeConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ShapeConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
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

      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_direction_detail;
      TextView tvDirectionDetail = rootView.findViewById(id);
      if (tvDirectionDetail == null) {
        break missingId;
      }

      id = R.id.tv_text;
      ShapeTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root is cast to RelativeLayout only at
      // this point.
      return new ItemRecycleSearchDestinationListBinding((RelativeLayout) rootView, clCity,
          clContent, clRoot, ivTag, line, llGo, tvCityName, tvDirection, tvDirectionDetail, tvText);
    }
    // The resource name of the failed id becomes the tail of the exception message, after the
    // decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
