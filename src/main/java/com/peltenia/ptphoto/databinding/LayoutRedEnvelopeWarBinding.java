/*
 * Binds the red-envelope screen layout, resolving ten child views (text, images, shape views,
 * nested layouts and a PAGView) into public final fields. The inflate overloads create the tree
 * and delegate to bind. bind resolves the children in field order and stops at the first missing
 * id. Otherwise it passes everything, with the root cast to ConstraintLayout, to the private
 * constructor. getRoot returns that outer view for the caller to attach or display.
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
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

import org.libpag.PAGView;

public final class LayoutRedEnvelopeWarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from the id cdRedEnvelopWar, so the field name and the layout id differ; a rename in
   * the layout must change the lookup in bind, not this name.
   */
  @NonNull
  public final TextView countdownText;

  /**
   * PAGView comes from the libpag library and plays PAG animations; this class only locates it and
   * sets no content.
   */
  @NonNull
  public final PAGView fingerPag;

  /**
   * Looked up by headerRedEnvelopeWar; it is a nested ConstraintLayout, distinct from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRainingRedPacket;

  @NonNull
  public final TextView rainGoldEnvelopeNum;

  @NonNull
  public final ShapeConstraintLayout shapeConst;

  @NonNull
  public final ShapeView shapeView;

  private LayoutRedEnvelopeWarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countdownText, @NonNull PAGView fingerPag, @NonNull ConstraintLayout header,
      @NonNull ImageView imageBg, @NonNull ImageView imageView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRainingRedPacket, @NonNull TextView rainGoldEnvelopeNum,
      @NonNull ShapeConstraintLayout shapeConst, @NonNull ShapeView shapeView) {
    this.rootView = rootView;
    this.countdownText = countdownText;
    this.fingerPag = fingerPag;
    this.header = header;
    this.imageBg = imageBg;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivRainingRedPacket = ivRainingRedPacket;
    this.rainGoldEnvelopeNum = rainGoldEnvelopeNum;
    this.shapeConst = shapeConst;
    this.shapeView = shapeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedEnvelopeWarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout params are not computed against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedEnvelopeWarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the screen's root rather than the parent. The parent, when
    // non-null, still supplies layout params, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.layout_red_envelope_war, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here would throw, so callers asking
      // to attach must pass one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedEnvelopeWarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are absent only the earliest, starting
      // from cdRedEnvelopWar, is named in the error.
      id = R.id.cdRedEnvelopWar;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.finger_pag;
      PAGView fingerPag = rootView.findViewById(id);
      if (fingerPag == null) {
        break missingId;
      }

      id = R.id.headerRedEnvelopeWar;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_raining_red_packet;
      ImageView ivRainingRedPacket = rootView.findViewById(id);
      if (ivRainingRedPacket == null) {
        break missingId;
      }

      id = R.id.rain_gold_envelope_num;
      TextView rainGoldEnvelopeNum = rootView.findViewById(id);
      if (rainGoldEnvelopeNum == null) {
        break missingId;
      }

      id = R.id.shape_const;
      ShapeConstraintLayout shapeConst = rootView.findViewById(id);
      if (shapeConst == null) {
        break missingId;
      }

      id = R.id.shape_view;
      ShapeView shapeView = rootView.findViewById(id);
      if (shapeView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout or subclass; otherwise this cast throws
      // ClassCastException before a binding exists.
      return new LayoutRedEnvelopeWarBinding((ConstraintLayout) rootView, countdownText, fingerPag,
          header, imageBg, imageView, ivBack, ivRainingRedPacket, rainGoldEnvelopeNum, shapeConst,
          shapeView);
    }
    // The resource name of the id that failed is appended to the message, so the exception
    // identifies exactly which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
