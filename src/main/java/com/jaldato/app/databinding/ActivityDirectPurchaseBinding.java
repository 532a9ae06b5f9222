/*
 * Abstract binding for the activity_direct_purchase layout: it keeps final references to the card,
 * expiry and amount fields, the terms checkbox, the link text, the scroll and form containers, and
 * the included button binding, plus a bindable DirectPurchaseViewModel. The static inflate and
 * bind factories all pass R.layout.activity_direct_purchase to ViewDataBinding, which resolves it
 * through DataBinderMapperImpl into ActivityDirectPurchaseBindingImpl. The subclass supplies
 * setViewmodel and fills every view field through the protected constructor.
 */
package com.jaldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.jaldato.app.feature.direct_purchase.DirectPurchaseViewModel;

public abstract class ActivityDirectPurchaseBinding extends ViewDataBinding {
  /**
   * A binding of the included button_layout, not a View, so its text, loading state and click
   * handler are set through that binding.
   */
  @NonNull
  public final ButtonLayoutBinding buttonDirectPurchase;

  @NonNull
  public final MasterPassEditText cardNumber;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText expireDate;

  @NonNull
  public final TextView mastercardLink;

  @NonNull
  public final EditText paymentAmount;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final CheckBox termsCondition;

  @Bindable
  protected DirectPurchaseViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 2.
   */
  protected ActivityDirectPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonLayoutBinding buttonDirectPurchase, MasterPassEditText cardNumber,
      ConstraintLayout constraintLayout, EditText expireDate, TextView mastercardLink,
      EditText paymentAmount, NestedScrollView scrollLayout, CheckBox termsCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDirectPurchase = buttonDirectPurchase;
    this.cardNumber = cardNumber;
    this.constraintLayout = constraintLayout;
    this.expireDate = expireDate;
    this.mastercardLink = mastercardLink;
    this.paymentAmount = paymentAmount;
    this.scrollLayout = scrollLayout;
    this.termsCondition = termsCondition;
  }

  /**
   * The implementation also marks the binding dirty and schedules a rebind, so views update after
   * the call.
   */
  public abstract void setViewmodel(@Nullable DirectPurchaseViewModel viewmodel);

  @Nullable
  public DirectPurchaseViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityDirectPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDirectPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects this binding class in DataBinderMapperImpl.
    return ViewDataBinding.<ActivityDirectPurchaseBinding>inflateInternal(inflater, R.layout.activity_direct_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDirectPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDirectPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root unattached.
    return ViewDataBinding.<ActivityDirectPurchaseBinding>inflateInternal(inflater, R.layout.activity_direct_purchase, null, false, component);
  }

  @NonNull
  public static ActivityDirectPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDirectPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; its tag must be "layout/activity_direct_purchase_0" or
    // DataBinderMapperImpl throws.
    return (ActivityDirectPurchaseBinding)bind(component, view, R.layout.activity_direct_purchase);
  }
}
