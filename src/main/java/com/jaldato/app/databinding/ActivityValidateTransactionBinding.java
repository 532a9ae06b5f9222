/*
 * Declares the binding for the transaction validation layout. It exposes the laid-out views as
 * public final fields, set once in the constructor, holds the bindable view model and offers
 * static factories. The inflate overloads inflate activity_validate_transaction, and the bind
 * overloads attach to a view tree that is already inflated. The short overloads pass
 * DataBindingUtil's default component to the longer ones. setViewmodel is left to the subclass,
 * which stores the value and schedules the view update.
 */
package com.jaldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cardtek.masterpass.attributes.MasterPassEditText;

import com.jaldato.app.R;
import com.jaldato.app.feature.validate_transaction.ValidateTransactionViewModel;

public abstract class ActivityValidateTransactionBinding extends ViewDataBinding {
  /**
   * Binding of the included button layout; its caption, click handler and loading state are set
   * through this object rather than on a raw view.
   */
  @NonNull
  public final ButtonLayoutBinding buttonValidateCard;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView resendOtp;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TextView textTimer;

  /**
   * Code entry field from the MasterPass library, looked up by id.
   */
  @NonNull
  public final MasterPassEditText validateCode;

  /**
   * Written by the subclass's setViewmodel and returned as is by getViewmodel; it is null until a
   * view model is set.
   */
  @Bindable
  protected ValidateTransactionViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable values the subclass tracks by index.
   */
  protected ActivityValidateTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonLayoutBinding buttonValidateCard,
      ConstraintLayout constraintLayout, TextView resendOtp, NestedScrollView scrollLayout,
      TextView textTimer, MasterPassEditText validateCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonValidateCard = buttonValidateCard;
    this.constraintLayout = constraintLayout;
    this.resendOtp = resendOtp;
    this.scrollLayout = scrollLayout;
    this.textTimer = textTimer;
    this.validateCode = validateCode;
  }

  public abstract void setViewmodel(@Nullable ValidateTransactionViewModel viewmodel);

  @Nullable
  public ValidateTransactionViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityValidateTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; the cast in the next
    // overload relies on activity_validate_transaction mapping to this binding type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityValidateTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityValidateTransactionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_validate_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityValidateTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityValidateTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, the same as passing null and false to the longer
    // overload.
    return (ActivityValidateTransactionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_validate_transaction, null, false, component);
  }

  public static ActivityValidateTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityValidateTransactionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing view tree of this layout instead of inflating a new one.
    return (ActivityValidateTransactionBinding)bind(component, view, R.layout.activity_validate_transaction);
  }
}
