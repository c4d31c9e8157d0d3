/*
 * Binds the answer_item_layout_new layout and exposes its RelativeLayout root plus five inner
 * views: a RelativeLayout, a plain View, an ImageView and two TextViews. inflate builds the tree
 * and passes it to bind. bind finds each view by id in a fixed order and throws with the resource
 * name of the first one that is missing.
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

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class AnswerItemLayoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemContent;

  /**
   * Typed as plain View, so the lookup accepts any view class under item_content_view.
   */
  @NonNull
  public final View itemContentView;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvRedBag;

  private AnswerItemLayoutNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemContent, @NonNull View itemContentView,
      @NonNull ImageView rightImg, @NonNull TextView tvAnswer, @NonNull TextView tvRedBag) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemContentView = itemContentView;
    this.rightImg = rightImg;
    this.tvAnswer = tvAnswer;
    this.tvRedBag = tvRedBag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerItemLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerItemLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the value handed to bind; attaching, when asked
    // for, happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.answer_item_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerItemLayoutNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup, so after a break it holds the failing id; e.g. if right_img is
    // absent, item_content and item_content_view were found and the message names right_img.
    missingId: {
      id = R.id.item_content;
      RelativeLayout itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_content_view;
      View itemContentView = rootView.findViewById(id);
      if (itemContentView == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = rootView.findViewById(id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_red_bag;
      TextView tvRedBag = rootView.findViewById(id);
      if (tvRedBag == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new AnswerItemLayoutNewBinding((RelativeLayout) rootView, itemContent, itemContentView,
          rightImg, tvAnswer, tvRedBag);
    }
    // The message is a decoded prefix joined to the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
