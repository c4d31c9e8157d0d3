/*
 * Declares the data-binding base for the complaint layout. It holds each bound child view under
 * two names, stores the model and suggestionShow variables, and offers static bind and inflate
 * entry points. A concrete subclass supplies the setters and the binding logic. The non-deprecated
 * static methods pass DataBindingUtil's default component, so the returned object is whatever data
 * binding creates for R.layout.fragment_complaint, cast to this type.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltenia.ptphoto.ui.widget.StarRatingView;
import com.xzy.gjcxfwzs.R;

public abstract class FragmentComplaintBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSource;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final StarRatingView ratingBar;

  @NonNull
  public final TextView tvRatingDesc;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final View ivBack;

  @NonNull
  public final EditText etContact;

  // ComplaintFragment reads the same views under these names.
  @NonNull
  public final RecyclerView u;

  @NonNull
  public final StarRatingView t;

  @NonNull
  public final TextView z;

  @NonNull
  public final EditText w;

  @NonNull
  public final TextView n;

  @NonNull
  public final EditText p;

  @NonNull
  public final View o;

  /**
   * Backing fields for the two bindable variables. The getters below read them directly; only
   * subclass setters write them.
   */
  @Bindable
  protected Integer mSuggestionShow;

  @Bindable
  protected Object mModel;

  /**
   * The first three arguments go to ViewDataBinding unchanged. The eight views are assigned to the
   * named fields and, except tvSource, to their aliases as well.
   */
  protected FragmentComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSource, RecyclerView rvTags, StarRatingView ratingBar, TextView tvRatingDesc,
      EditText etContent, TextView btnSubmit, View ivBack, EditText etContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSource = tvSource;
    this.rvTags = rvTags;
    this.ratingBar = ratingBar;
    this.tvRatingDesc = tvRatingDesc;
    this.etContent = etContent;
    this.btnSubmit = btnSubmit;
    this.ivBack = ivBack;
    this.etContact = etContact;
    // Each alias points at the same instance as its long-named field and is set once here.
    // tvSource has no alias.
    this.u = rvTags;
    this.t = ratingBar;
    this.z = tvRatingDesc;
    this.w = etContent;
    this.n = btnSubmit;
    this.p = etContact;
    this.o = ivBack;
  }

  public abstract void setSuggestionShow(@Nullable Integer suggestionShow);

  @Nullable
  public Integer getSuggestionShow() {
    return mSuggestionShow;
  }

  public abstract void setModel(@Nullable Object model);

  @Nullable
  public Object getModel() {
    return mModel;
  }

  @Deprecated
  public static FragmentComplaintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is R.layout.fragment_complaint. bind(component,
    // view, layoutId) resolves the binding for that layout id.
    return (FragmentComplaintBinding)bind(component, view, R.layout.fragment_complaint);
  }

  public static FragmentComplaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step inside inflateInternal. root and attachToRoot play
    // the same roles as in LayoutInflater.inflate.
    return (FragmentComplaintBinding)ViewDataBinding.<FragmentComplaintBinding>inflateInternal(inflater, R.layout.fragment_complaint, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentComplaintBinding)ViewDataBinding.<FragmentComplaintBinding>inflateInternal(inflater, R.layout.fragment_complaint, null, false, component);
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), so this path builds the binding the same way
    // as the deprecated overload with a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the deprecated two-argument overload, which uses no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
