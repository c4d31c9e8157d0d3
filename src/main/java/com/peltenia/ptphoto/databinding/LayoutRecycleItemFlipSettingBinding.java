/*
 * Wraps the flip-setting list item layout: a ConstraintLayout root holding an edit field and a
 * number text, both found by id. inflate expands the layout and passes its root to bind, which
 * checks the two views in order and returns the holder or throws NullPointerException naming the
 * first one missing.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class LayoutRecycleItemFlipSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById assigns to EditText, so a view with this id of an incompatible type throws
   * ClassCastException in bind rather than the missing-id error.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvNum;

  private LayoutRecycleItemFlipSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecycleItemFlipSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecycleItemFlipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent's layout params still apply to the root; attaching
    // happens only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_recycle_item_flip_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecycleItemFlipSettingBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // et_content is checked first; if it exists but tv_num does not, id holds R.id.tv_num and
      // the error names that view instead.
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new LayoutRecycleItemFlipSettingBinding((ConstraintLayout) rootView, etContent,
          tvNum);
    }
    // getResourceName gives the full package:type/entry name of the id whose lookup returned null,
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
