/*
 * Wraps one inflated item_recycle_edit_content layout and holds typed references to its row
 * container, text field and two image views. inflate builds the view tree and passes it to bind.
 * bind looks up each child by id, stops at the first one not found and throws, or else returns an
 * instance whose fields stay fixed for the life of that view tree.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ItemRecycleEditContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivPick;

  @NonNull
  public final ImageView ivRemove;

  private ItemRecycleEditContentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull EditText etContent, @NonNull ImageView ivPick,
      @NonNull ImageView ivRemove) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.etContent = etContent;
    this.ivPick = ivPick;
    this.ivRemove = ivRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is always false, so the inflater can size the root from
    // the parent's layout params. Attaching is then done by hand, which means parent must be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_recycle_edit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleEditContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_pick;
      ImageView ivPick = rootView.findViewById(id);
      if (ivPick == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemRecycleEditContentBinding((LinearLayout) rootView, clItem, etContent, ivPick,
          ivRemove);
    }
    // The exception text is StringDecoder's result followed by the full resource name of the id
    // that was not found.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
