/*
 * Declares the data-binding type for the fragment_main layout. It exposes the layout's image,
 * bottom navigation bar, ViewPager2 and background view as public fields, which subclasses fill
 * through the protected constructor. Every static bind and inflate method routes into
 * ViewDataBinding helpers with the fragment_main layout id and casts the result to this type. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.peltenia.ptphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.xzy.gjcxfwzs.R;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageHwTrip;

  @NonNull
  public final BottomNavigationViewEx mainBottom;

  @NonNull
  public final ViewPager2 mainViewpager;

  @NonNull
  public final View viewBottomBg;

  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageHwTrip, BottomNavigationViewEx mainBottom, ViewPager2 mainViewpager,
      View viewBottomBg) {
    // _localFieldCount is handed to ViewDataBinding unchanged; FragmentMainBindingImpl passes
    // zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageHwTrip = imageHwTrip;
    this.mainBottom = mainBottom;
    this.mainViewpager = mainViewpager;
    this.viewBottomBg = viewBottomBg;
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, so the result is
    // cast to this type.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_main and creates its binding, with attachToRoot carrying
    // the usual LayoutInflater meaning.
    return (FragmentMainBinding)ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentMainBinding)ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with a null parent and no attachment, so the result is
    // not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
