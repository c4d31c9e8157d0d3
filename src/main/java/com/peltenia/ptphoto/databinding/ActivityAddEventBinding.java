/*
 * Binds the activity_add_event layout, whose root is a NestedScrollView, to 36 typed child-view
 * fields so callers can reach them without their own lookups. Either inflate overload creates the
 * tree and passes it to bind. bind looks up each id in a fixed order, stops at the first one not
 * found and throws a NullPointerException naming it, so the private constructor runs only once all
 * 36 views are present. Fields are final and set once, so a binding keeps pointing at the views of
 * the tree it was built from.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.xzy.gjcxfwzs.R;
import com.peltenia.ptphoto.StringDecoder;

public final class ActivityAddEventBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, kept under its concrete type so getRoot needs no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each field's type is the class its lookup in bind assigns to, so changing a widget's class in
   * the layout means changing both the field and that lookup, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ShapeConstraintLayout clBirthDayRemind;

  @NonNull
  public final ShapeConstraintLayout clBirthTime;

  @NonNull
  public final ConstraintLayout clDayEnd;

  @NonNull
  public final ConstraintLayout clDayRepeat;

  @NonNull
  public final ConstraintLayout clDayStart2;

  @NonNull
  public final ShapeConstraintLayout clJnDayRemind;

  @NonNull
  public final ShapeConstraintLayout clJnTime;

  @NonNull
  public final ShapeConstraintLayout clNote;

  @NonNull
  public final ConstraintLayout clRemind;

  /**
   * etRemark is a plain EditText while etTitle is a ShapeEditText; each must match the class used
   * for its id in the layout.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ShapeEditText etTitle;

  @NonNull
  public final ImageView ivAddBack;

  @NonNull
  public final ImageView ivAddCancel;

  @NonNull
  public final ImageView ivAddComplete;

  /**
   * The eight ivAddGo images are separate fields, and bind finds each by its own id, none by
   * index.
   */
  @NonNull
  public final ImageView ivAddGo1;

  @NonNull
  public final ImageView ivAddGo2;

  @NonNull
  public final ImageView ivAddGo3;

  @NonNull
  public final ImageView ivAddGo4;

  @NonNull
  public final ImageView ivAddGo5;

  @NonNull
  public final ImageView ivAddGo6;

  @NonNull
  public final ImageView ivAddGo7;

  @NonNull
  public final ImageView ivAddGo8;

  @NonNull
  public final ShapeLinearLayout llDay;

  @NonNull
  public final ShapeLinearLayout llDayRemind;

  /**
   * The three RadioButtons are bound one by one; nothing in this class groups them or keeps only
   * one checked.
   */
  @NonNull
  public final RadioButton rbBirthday;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbJnday;

  @NonNull
  public final TextView tvBirthRemind;

  @NonNull
  public final TextView tvBirthTime;

  @NonNull
  public final TextView tvDayEnd;

  @NonNull
  public final TextView tvDayRemind;

  @NonNull
  public final TextView tvDayRepeat;

  @NonNull
  public final TextView tvDayStart;

  @NonNull
  public final TextView tvJnRemind;

  @NonNull
  public final TextView tvJnTime;

  @NonNull
  public final TextView tvTextCount;

  /**
   * Private and reached only from bind, with arguments in the same order as the fields, all
   * already checked non-null. Adding a view means extending this parameter list, the field list
   * and the lookup chain together.
   */
  private ActivityAddEventBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeConstraintLayout clBirthDayRemind,
      @NonNull ShapeConstraintLayout clBirthTime, @NonNull ConstraintLayout clDayEnd,
      @NonNull ConstraintLayout clDayRepeat, @NonNull ConstraintLayout clDayStart2,
      @NonNull ShapeConstraintLayout clJnDayRemind, @NonNull ShapeConstraintLayout clJnTime,
      @NonNull ShapeConstraintLayout clNote, @NonNull ConstraintLayout clRemind,
      @NonNull EditText etRemark, @NonNull ShapeEditText etTitle, @NonNull ImageView ivAddBack,
      @NonNull ImageView ivAddCancel, @NonNull ImageView ivAddComplete,
      @NonNull ImageView ivAddGo1, @NonNull ImageView ivAddGo2, @NonNull ImageView ivAddGo3,
      @NonNull ImageView ivAddGo4, @NonNull ImageView ivAddGo5, @NonNull ImageView ivAddGo6,
      @NonNull ImageView ivAddGo7, @NonNull ImageView ivAddGo8, @NonNull ShapeLinearLayout llDay,
      @NonNull ShapeLinearLayout llDayRemind, @NonNull RadioButton rbBirthday,
      @NonNull RadioButton rbDay, @NonNull RadioButton rbJnday, @NonNull TextView tvBirthRemind,
      @NonNull TextView tvBirthTime, @NonNull TextView tvDayEnd, @NonNull TextView tvDayRemind,
      @NonNull TextView tvDayRepeat, @NonNull TextView tvDayStart, @NonNull TextView tvJnRemind,
      @NonNull TextView tvJnTime, @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.clBirthDayRemind = clBirthDayRemind;
    this.clBirthTime = clBirthTime;
    this.clDayEnd = clDayEnd;
    this.clDayRepeat = clDayRepeat;
    this.clDayStart2 = clDayStart2;
    this.clJnDayRemind = clJnDayRemind;
    this.clJnTime = clJnTime;
    this.clNote = clNote;
    this.clRemind = clRemind;
    this.etRemark = etRemark;
    this.etTitle = etTitle;
    this.ivAddBack = ivAddBack;
    this.ivAddCancel = ivAddCancel;
    this.ivAddComplete = ivAddComplete;
    this.ivAddGo1 = ivAddGo1;
    this.ivAddGo2 = ivAddGo2;
    this.ivAddGo3 = ivAddGo3;
    this.ivAddGo4 = ivAddGo4;
    this.ivAddGo5 = ivAddGo5;
    this.ivAddGo6 = ivAddGo6;
    this.ivAddGo7 = ivAddGo7;
    this.ivAddGo8 = ivAddGo8;
    this.llDay = llDay;
    this.llDayRemind = llDayRemind;
    this.rbBirthday = rbBirthday;
    this.rbDay = rbDay;
    this.rbJnday = rbJnday;
    this.tvBirthRemind = tvBirthRemind;
    this.tvBirthTime = tvBirthTime;
    this.tvDayEnd = tvDayEnd;
    this.tvDayRemind = tvDayRemind;
    this.tvDayRepeat = tvDayRepeat;
    this.tvDayStart = tvDayStart;
    this.tvJnRemind = tvJnRemind;
    this.tvJnTime = tvJnTime;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView that was handed to bind; for a tree from inflate, this is the
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself, which bind
    // needs; with attachToRoot true it would return parent instead. When attachToParent is true,
    // addView attaches the root afterward, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_add_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each failed lookup jumps past the constructor call to the throw below with id still holding
    // that lookup's id; for example, if cl_birthTime is missing, id equals R.id.cl_birthTime when
    // the block ends.
    missingId: {
      id = R.id.cl_birthDay_remind;
      // findViewById also checks rootView itself and searches depth-first, so a duplicated id
      // yields the first match in tree order.
      ShapeConstraintLayout clBirthDayRemind = rootView.findViewById(id);
      if (clBirthDayRemind == null) {
        break missingId;
      }

      id = R.id.cl_birthTime;
      ShapeConstraintLayout clBirthTime = rootView.findViewById(id);
      if (clBirthTime == null) {
        break missingId;
      }

      // The ConstraintLayout lookups accept that class or any subclass, since only the cast at
      // assignment checks the type.
      id = R.id.cl_day_end;
      ConstraintLayout clDayEnd = rootView.findViewById(id);
      if (clDayEnd == null) {
        break missingId;
      }

      id = R.id.cl_day_repeat;
      ConstraintLayout clDayRepeat = rootView.findViewById(id);
      if (clDayRepeat == null) {
        break missingId;
      }

      id = R.id.cl_day_start2;
      ConstraintLayout clDayStart2 = rootView.findViewById(id);
      if (clDayStart2 == null) {
        break missingId;
      }

      id = R.id.cl_jnDay_remind;
      ShapeConstraintLayout clJnDayRemind = rootView.findViewById(id);
      if (clJnDayRemind == null) {
        break missingId;
      }

      id = R.id.cl_jnTime;
      ShapeConstraintLayout clJnTime = rootView.findViewById(id);
      if (clJnTime == null) {
        break missingId;
      }

      id = R.id.cl_note;
      ShapeConstraintLayout clNote = rootView.findViewById(id);
      if (clNote == null) {
        break missingId;
      }

      id = R.id.cl_remind;
      ConstraintLayout clRemind = rootView.findViewById(id);
      if (clRemind == null) {
        break missingId;
      }

      // Order matters for reporting: when both et_remark and et_title are missing, only et_remark
      // is named because it is checked first.
      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_title;
      ShapeEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_add_back;
      ImageView ivAddBack = rootView.findViewById(id);
      if (ivAddBack == null) {
        break missingId;
      }

      id = R.id.iv_add_cancel;
      ImageView ivAddCancel = rootView.findViewById(id);
      if (ivAddCancel == null) {
        break missingId;
      }

      id = R.id.iv_add_complete;
      ImageView ivAddComplete = rootView.findViewById(id);
      if (ivAddComplete == null) {
        break missingId;
      }

      // A layout lacking, say, iv_add_go5 passes iv_add_go1 through iv_add_go4 and then fails here
      // on iv_add_go5, even if later ids are also absent.
      id = R.id.iv_add_go1;
      ImageView ivAddGo1 = rootView.findViewById(id);
      if (ivAddGo1 == null) {
        break missingId;
      }

      id = R.id.iv_add_go2;
      ImageView ivAddGo2 = rootView.findViewById(id);
      if (ivAddGo2 == null) {
        break missingId;
      }

      id = R.id.iv_add_go3;
      ImageView ivAddGo3 = rootView.findViewById(id);
      if (ivAddGo3 == null) {
        break missingId;
      }

      id = R.id.iv_add_go4;
      ImageView ivAddGo4 = rootView.findViewById(id);
      if (ivAddGo4 == null) {
        break missingId;
      }

      id = R.id.iv_add_go5;
      ImageView ivAddGo5 = rootView.findViewById(id);
      if (ivAddGo5 == null) {
        break missingId;
      }

      id = R.id.iv_add_go6;
      ImageView ivAddGo6 = rootView.findViewById(id);
      if (ivAddGo6 == null) {
        break missingId;
      }

      id = R.id.iv_add_go7;
      ImageView ivAddGo7 = rootView.findViewById(id);
      if (ivAddGo7 == null) {
        break missingId;
      }

      id = R.id.iv_add_go8;
      ImageView ivAddGo8 = rootView.findViewById(id);
      if (ivAddGo8 == null) {
        break missingId;
      }

      id = R.id.ll_day;
      ShapeLinearLayout llDay = rootView.findViewById(id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.ll_day_remind;
      ShapeLinearLayout llDayRemind = rootView.findViewById(id);
      if (llDayRemind == null) {
        break missingId;
      }

      // Each RadioButton is found by its own id whatever container wraps it, since findViewById
      // searches all descendants.
      id = R.id.rb_birthday;
      RadioButton rbBirthday = rootView.findViewById(id);
      if (rbBirthday == null) {
        break missingId;
      }

      id = R.id.rb_day;
      RadioButton rbDay = rootView.findViewById(id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_jnday;
      RadioButton rbJnday = rootView.findViewById(id);
      if (rbJnday == null) {
        break missingId;
      }

      id = R.id.tv_birth_remind;
      TextView tvBirthRemind = rootView.findViewById(id);
      if (tvBirthRemind == null) {
        break missingId;
      }

      id = R.id.tv_birth_time;
      TextView tvBirthTime = rootView.findViewById(id);
      if (tvBirthTime == null) {
        break missingId;
      }

      id = R.id.tv_day_end;
      TextView tvDayEnd = rootView.findViewById(id);
      if (tvDayEnd == null) {
        break missingId;
      }

      id = R.id.tv_day_remind;
      TextView tvDayRemind = rootView.findViewById(id);
      if (tvDayRemind == null) {
        break missingId;
      }

      id = R.id.tv_day_repeat;
      TextView tvDayRepeat = rootView.findViewById(id);
      if (tvDayRepeat == null) {
        break missingId;
      }

      id = R.id.tv_day_start;
      TextView tvDayStart = rootView.findViewById(id);
      if (tvDayStart == null) {
        break missingId;
      }

      id = R.id.tv_jn_remind;
      TextView tvJnRemind = rootView.findViewById(id);
      if (tvJnRemind == null) {
        break missingId;
      }

      id = R.id.tv_jn_time;
      TextView tvJnTime = rootView.findViewById(id);
      if (tvJnTime == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 36 views were found.
      id = R.id.tv_text_count;
      TextView tvTextCount = rootView.findViewById(id);
      if (tvTextCount == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a root that is not a
      // NestedScrollView surfaces as ClassCastException only when no id is missing.
      return new ActivityAddEventBinding((NestedScrollView) rootView, clBirthDayRemind, clBirthTime,
          clDayEnd, clDayRepeat, clDayStart2, clJnDayRemind, clJnTime, clNote, clRemind, etRemark,
          etTitle, ivAddBack, ivAddCancel, ivAddComplete, ivAddGo1, ivAddGo2, ivAddGo3, ivAddGo4,
          ivAddGo5, ivAddGo6, ivAddGo7, ivAddGo8, llDay, llDayRemind, rbBirthday, rbDay, rbJnday,
          tvBirthRemind, tvBirthTime, tvDayEnd, tvDayRemind, tvDayRepeat, tvDayStart, tvJnRemind,
          tvJnTime, tvTextCount);
    }
    // Resolves the id from the failed lookup to its resource name so the message says which view
    // is absent; getResourceName throws Resources.NotFoundException instead if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is StringDecoder.decode's result with that resource name appended.
    throw new NullPointerException(StringDecoder.decode("", "") + missingId);
  }
}
