/*
 * Declares the binding for the app bar layout. It holds a bindable title string and a back-press
 * handler of type Function0<Unit>, with getters here and setters left to the subclass. Parent
 * bindings set both values when they rebind. The static inflate and bind overloads create a
 * binding for app_bar_layout or attach one to an existing view, and the short overloads use
 * DataBindingUtil's default component.
 */
package com.jaldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldato.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class AppBarLayoutBinding extends ViewDataBinding {
  @Bindable
  protected String mAppBarTitle;

  /**
   * A Kotlin function with no arguments; AppBarLayoutBindingImpl invokes it when the back image is
   * clicked, provided it is not null.
   */
  @Bindable
  protected Function0<Unit> mOnBackPressed;

  /**
   * _localFieldCount is the number of observable values the subclass tracks;
   * AppBarLayoutBindingImpl passes 0.
   */
  protected AppBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAppBarTitle(@Nullable String appBarTitle);

  @Nullable
  public String getAppBarTitle() {
    return mAppBarTitle;
  }

  public abstract void setOnBackPressed(@Nullable Function0<Unit> onBackPressed);

  @Nullable
  public Function0<Unit> getOnBackPressed() {
    return mOnBackPressed;
  }

  @NonNull
  public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on app_bar_layout mapping to this binding type.
    return (AppBarLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AppBarLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_bar_layout, null, false, component);
  }

  /**
   * Attaches to an already inflated app bar view instead of creating a new one.
   */
  public static AppBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppBarLayoutBinding)bind(component, view, R.layout.app_bar_layout);
  }
}
