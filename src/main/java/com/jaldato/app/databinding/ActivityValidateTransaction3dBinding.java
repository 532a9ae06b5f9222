/*
 * Declares the binding contract for the 3D validation activity layout. It exposes the layout's web
 * view as a public final field and holds the bindable view model, whose setter a concrete subclass
 * provides. Each inflate and bind overload resolves to R.layout.activity_validate_transaction3d
 * through ViewDataBinding, using the default binding component when none is passed.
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
import com.jaldato.app.feature.validate_transaction3d.ValidateTransaction3dViewModel;

public abstract class ActivityValidateTransaction3dBinding extends ViewDataBinding {
  @NonNull
  public final MasterPassWebView webView3d;

  @Bindable
  protected ValidateTransaction3dViewModel mViewmodel;

  protected ActivityValidateTransaction3dBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MasterPassWebView webView3d) {
    super(_bindingComponent, _root, _localFieldCount);
    // The web view is supplied by the subclass from its mapped binding array.
    this.webView3d = webView3d;
  }

  /**
   * The implementation is expected to store the view model and schedule a rebind.
   */
  public abstract void setViewmodel(@Nullable ValidateTransaction3dViewModel viewmodel);

  @Nullable
  public ValidateTransaction3dViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityValidateTransaction3dBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityValidateTransaction3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityValidateTransaction3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here determines the concrete binding that inflateInternal returns.
    return ViewDataBinding.<ActivityValidateTransaction3dBinding>inflateInternal(inflater, R.layout.activity_validate_transaction3d, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityValidateTransaction3dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the root's layout params unresolved against a
    // parent.
    return ViewDataBinding.<ActivityValidateTransaction3dBinding>inflateInternal(inflater, R.layout.activity_validate_transaction3d, null, false, component);
  }

  public static ActivityValidateTransaction3dBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityValidateTransaction3dBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind wraps a view already inflated from this layout, and the cast depends on that layout id.
    return (ActivityValidateTransaction3dBinding)bind(component, view, R.layout.activity_validate_transaction3d);
  }
}
