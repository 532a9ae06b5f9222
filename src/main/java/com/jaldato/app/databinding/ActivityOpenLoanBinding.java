/*
 * Declares the binding contract for the open-loan activity layout. It exposes the layout's web
 * view as a public final field, holds the bindable view model, and leaves setViewmodel to a
 * concrete subclass. Every static inflate and bind overload ends up in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_open_loan. When
 * no binding component is passed, the default component is used.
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

import cardtek.masterpass.attributes.MasterPassWebView;

import com.jaldato.app.R;
import com.jaldato.app.feature.open_loan.OpenLoanViewModel;

public abstract class ActivityOpenLoanBinding extends ViewDataBinding {
  @NonNull
  public final MasterPassWebView webViewOpenLoan;

  @Bindable
  protected OpenLoanViewModel mViewmodel;

  protected ActivityOpenLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MasterPassWebView webViewOpenLoan) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass supplies this web view from slot 2 of its mapped binding array.
    this.webViewOpenLoan = webViewOpenLoan;
  }

  public abstract void setViewmodel(@Nullable OpenLoanViewModel viewmodel);

  @Nullable
  public OpenLoanViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityOpenLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned tree is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOpenLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which concrete binding is built. The deprecated overloads let callers
    // pass an explicit component.
    return ViewDataBinding.<ActivityOpenLoanBinding>inflateInternal(inflater, R.layout.activity_open_loan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOpenLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the root element's layout params are not resolved
    // against a parent.
    return ViewDataBinding.<ActivityOpenLoanBinding>inflateInternal(inflater, R.layout.activity_open_loan, null, false, component);
  }

  public static ActivityOpenLoanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenLoanBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view that is already inflated from this layout, and the cast depends on that
    // layout id.
    return (ActivityOpenLoanBinding)bind(component, view, R.layout.activity_open_loan);
  }
}
