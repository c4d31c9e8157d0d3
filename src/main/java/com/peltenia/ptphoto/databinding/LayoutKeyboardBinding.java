/*
 * Binds the keyboard layout's views to typed fields so callers can reach every key without
 * searching the tree themselves. inflate expands the layout resource and hands its root to bind,
 * which looks up each key by id and either builds the holder or throws NullPointerException naming
 * the first id it could not find. The root must itself be a ConstraintLayout, and it is stored
 * twice: privately as rootView for getRoot and publicly as keyboard. Every field is final and set
 * once in the private constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

/**
 * Holds eighteen key views plus the root container; the constructor is private and bind is its
 * only caller here, so instances come from bind or the inflate methods that delegate to it.
 */
public final class LayoutKeyboardBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as the public keyboard field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView deleteKey;

  @NonNull
  public final ShapeTextView divideKey;

  @NonNull
  public final ShapeTextView dotKey;

  @NonNull
  public final ShapeTextView eightKey;

  @NonNull
  public final ShapeTextView emptyKey;

  @NonNull
  public final ShapeTextView equalKey;

  @NonNull
  public final ShapeTextView fiveKey;

  @NonNull
  public final ShapeTextView fourKey;

  @NonNull
  public final ShapeTextView minusKey;

  @NonNull
  public final ShapeTextView multipleKey;

  @NonNull
  public final ShapeTextView nineKey;

  @NonNull
  public final ShapeTextView oneKey;

  @NonNull
  public final ShapeTextView plusKey;

  @NonNull
  public final ShapeTextView sevenKey;

  @NonNull
  public final ShapeTextView sixKey;

  /**
   * Not found by id but taken from the root view by a cast, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout keyboard;

  @NonNull
  public final ShapeTextView threeKey;

  @NonNull
  public final ShapeTextView twoKey;

  @NonNull
  public final ShapeTextView zeroKey;

  private LayoutKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView deleteKey, @NonNull ShapeTextView divideKey,
      @NonNull ShapeTextView dotKey, @NonNull ShapeTextView eightKey,
      @NonNull ShapeTextView emptyKey, @NonNull ShapeTextView equalKey,
      @NonNull ShapeTextView fiveKey, @NonNull ShapeTextView fourKey,
      @NonNull ShapeTextView minusKey, @NonNull ShapeTextView multipleKey,
      @NonNull ShapeTextView nineKey, @NonNull ShapeTextView oneKey,
      @NonNull ShapeTextView plusKey, @NonNull ShapeTextView sevenKey,
      @NonNull ShapeTextView sixKey, @NonNull ConstraintLayout keyboard,
      @NonNull ShapeTextView threeKey, @NonNull ShapeTextView twoKey,
      @NonNull ShapeTextView zeroKey) {
    this.rootView = rootView;
    this.deleteKey = deleteKey;
    this.divideKey = divideKey;
    this.dotKey = dotKey;
    this.eightKey = eightKey;
    this.emptyKey = emptyKey;
    this.equalKey = equalKey;
    this.fiveKey = fiveKey;
    this.fourKey = fourKey;
    this.minusKey = minusKey;
    this.multipleKey = multipleKey;
    this.nineKey = nineKey;
    this.oneKey = oneKey;
    this.plusKey = plusKey;
    this.sevenKey = sevenKey;
    this.sixKey = sixKey;
    this.keyboard = keyboard;
    this.threeKey = threeKey;
    this.twoKey = twoKey;
    this.zeroKey = zeroKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent with attachToRoot false, so the parent's layout params
   * still apply to the root while attaching happens only on request; parent must be non-null
   * whenever attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Lookups run in declared order and stop at the first miss; for example, if delete and divide
    // are found but dot returns null, id still holds R.id.dot, the break skips the remaining keys,
    // and the error names dot.
    missingId: {
      id = R.id.delete;
      ShapeTextView deleteKey = rootView.findViewById(id);
      if (deleteKey == null) {
        break missingId;
      }

      id = R.id.divide;
      ShapeTextView divideKey = rootView.findViewById(id);
      if (divideKey == null) {
        break missingId;
      }

      id = R.id.dot;
      ShapeTextView dotKey = rootView.findViewById(id);
      if (dotKey == null) {
        break missingId;
      }

      id = R.id.eight;
      ShapeTextView eightKey = rootView.findViewById(id);
      if (eightKey == null) {
        break missingId;
      }

      id = R.id.empty;
      ShapeTextView emptyKey = rootView.findViewById(id);
      if (emptyKey == null) {
        break missingId;
      }

      id = R.id.equal;
      ShapeTextView equalKey = rootView.findViewById(id);
      if (equalKey == null) {
        break missingId;
      }

      id = R.id.five;
      ShapeTextView fiveKey = rootView.findViewById(id);
      if (fiveKey == null) {
        break missingId;
      }

      id = R.id.four;
      ShapeTextView fourKey = rootView.findViewById(id);
      if (fourKey == null) {
        break missingId;
      }

      id = R.id.minus;
      ShapeTextView minusKey = rootView.findViewById(id);
      if (minusKey == null) {
        break missingId;
      }

      id = R.id.multiple;
      ShapeTextView multipleKey = rootView.findViewById(id);
      if (multipleKey == null) {
        break missingId;
      }

      id = R.id.nine;
      ShapeTextView nineKey = rootView.findViewById(id);
      if (nineKey == null) {
        break missingId;
      }

      id = R.id.one;
      ShapeTextView oneKey = rootView.findViewById(id);
      if (oneKey == null) {
        break missingId;
      }

      id = R.id.plus;
      ShapeTextView plusKey = rootView.findViewById(id);
      if (plusKey == null) {
        break missingId;
      }

      id = R.id.seven;
      ShapeTextView sevenKey = rootView.findViewById(id);
      if (sevenKey == null) {
        break missingId;
      }

      id = R.id.six;
      ShapeTextView sixKey = rootView.findViewById(id);
      if (sixKey == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a root that is not a ConstraintLayout
      // fails with ClassCastException before the three, two and zero keys are ever searched.
      ConstraintLayout keyboard = (ConstraintLayout) rootView;

      id = R.id.three;
      ShapeTextView threeKey = rootView.findViewById(id);
      if (threeKey == null) {
        break missingId;
      }

      id = R.id.two;
      ShapeTextView twoKey = rootView.findViewById(id);
      if (twoKey == null) {
        break missingId;
      }

      id = R.id.zero;
      ShapeTextView zeroKey = rootView.findViewById(id);
      if (zeroKey == null) {
        break missingId;
      }

      // The root is cast again for the private rootView, so rootView and keyboard refer to one
      // object.
      return new LayoutKeyboardBinding((ConstraintLayout) rootView, deleteKey, divideKey, dotKey,
          eightKey, emptyKey, equalKey, fiveKey, fourKey, minusKey, multipleKey, nineKey, oneKey,
          plusKey, sevenKey, sixKey, keyboard, threeKey, twoKey, zeroKey);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, which is appended to the decoded message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
