/*
 * Connects the views of the fragment_home layout to typed fields, so callers reach them without
 * doing their own lookups. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and finish in bind. bind searches eleven ids in a fixed order and builds one holder
 * whose fields are set once. The included sub-layout is wrapped in its own IncludeListBinding
 * rather than kept as a raw view. If any id is not found, no holder is built and bind throws
 * instead.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it receives to ConstraintLayout, so a
   * root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox imgBarrageButton;

  @NonNull
  public final ImageView imgCenterLocation;

  @NonNull
  public final ImageView imgCenterRedPacked;

  @NonNull
  public final ImageView imgWithdrawLeft;

  /**
   * Holds a binding for the included sub-layout, not the raw view. It is built by
   * IncludeListBinding.bind from the view found under include_list.
   */
  @NonNull
  public final IncludeListBinding includeList;

  @NonNull
  public final ShapeConstraintLayout rewardCashView;

  @NonNull
  public final RelativeLayout rltRedPackedAnimationParentView;

  @NonNull
  public final ShapeTextView tvAnswerMark;

  @NonNull
  public final TextView tvCurrentCashGain;

  @NonNull
  public final ShapeTextView tvWithdrawLeft;

  @NonNull
  public final ShapeTextView tvWithdrawRight;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is
   * null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox imgBarrageButton, @NonNull ImageView imgCenterLocation,
      @NonNull ImageView imgCenterRedPacked, @NonNull ImageView imgWithdrawLeft,
      @NonNull IncludeListBinding includeList, @NonNull ShapeConstraintLayout rewardCashView,
      @NonNull RelativeLayout rltRedPackedAnimationParentView, @NonNull ShapeTextView tvAnswerMark,
      @NonNull TextView tvCurrentCashGain, @NonNull ShapeTextView tvWithdrawLeft,
      @NonNull ShapeTextView tvWithdrawRight) {
    this.rootView = rootView;
    this.imgBarrageButton = imgBarrageButton;
    this.imgCenterLocation = imgCenterLocation;
    this.imgCenterRedPacked = imgCenterRedPacked;
    this.imgWithdrawLeft = imgWithdrawLeft;
    this.includeList = includeList;
    this.rewardCashView = rewardCashView;
    this.rltRedPackedAnimationParentView = rltRedPackedAnimationParentView;
    this.tvAnswerMark = tvAnswerMark;
    this.tvCurrentCashGain = tvCurrentCashGain;
    this.tvWithdrawLeft = tvWithdrawLeft;
    this.tvWithdrawRight = tvWithdrawRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // params, and the returned view is the layout's own root rather than the parent. Attachment is
    // then done by hand, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming that view.
    // For example, if img_center_location is absent, the first lookup passes, id holds
    // R.id.img_center_location, and the block is left before any holder is built.
    missingId: {
      id = R.id.img_barrage_button;
      CheckBox imgBarrageButton = rootView.findViewById(id);
      if (imgBarrageButton == null) {
        break missingId;
      }

      id = R.id.img_center_location;
      ImageView imgCenterLocation = rootView.findViewById(id);
      if (imgCenterLocation == null) {
        break missingId;
      }

      id = R.id.img_center_red_packed;
      ImageView imgCenterRedPacked = rootView.findViewById(id);
      if (imgCenterRedPacked == null) {
        break missingId;
      }

      id = R.id.img_withdraw_left;
      ImageView imgWithdrawLeft = rootView.findViewById(id);
      if (imgWithdrawLeft == null) {
        break missingId;
      }

      id = R.id.include_list;
      View includeList = rootView.findViewById(id);
      if (includeList == null) {
        break missingId;
      }
      // The include is wrapped before the remaining lookups run, so a later failure discards this
      // binding along with the views already found.
      IncludeListBinding binding_includeList = IncludeListBinding.bind(includeList);

      id = R.id.reward_cash_view;
      ShapeConstraintLayout rewardCashView = rootView.findViewById(id);
      if (rewardCashView == null) {
        break missingId;
      }

      id = R.id.rlt_red_packed_animation_parent_view;
      RelativeLayout rltRedPackedAnimationParentView = rootView.findViewById(id);
      if (rltRedPackedAnimationParentView == null) {
        break missingId;
      }

      id = R.id.tv_answer_mark;
      ShapeTextView tvAnswerMark = rootView.findViewById(id);
      if (tvAnswerMark == null) {
        break missingId;
      }

      id = R.id.tv_current_cash_gain;
      TextView tvCurrentCashGain = rootView.findViewById(id);
      if (tvCurrentCashGain == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_left;
      ShapeTextView tvWithdrawLeft = rootView.findViewById(id);
      if (tvWithdrawLeft == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_right;
      ShapeTextView tvWithdrawRight = rootView.findViewById(id);
      if (tvWithdrawRight == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded.
      return new FragmentHomeBinding((ConstraintLayout) rootView, imgBarrageButton,
          imgCenterLocation, imgCenterRedPacked, imgWithdrawLeft, binding_includeList,
          rewardCashView, rltRedPackedAnimationParentView, tvAnswerMark, tvCurrentCashGain,
          tvWithdrawLeft, tvWithdrawRight);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by that name, so the error identifies the first
    // view that was not found.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
