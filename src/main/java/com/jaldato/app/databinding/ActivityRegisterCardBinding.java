/*
 * Declares the binding contract for the card registration activity layout. It exposes the form's
 * views and one included button binding as public final fields, and holds the bindable view model
 * behind an abstract setViewmodel. The inflate and bind overloads all resolve to
 * R.layout.activity_register_card through ViewDataBinding. When no binding component is passed,
 * the default one is used.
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
import com.jaldato.app.feature.register_card.RegisterCardViewModel;

public abstract class ActivityRegisterCardBinding extends ViewDataBinding {
  /**
   * This field is a nested binding for an included button layout, not a plain view. Text, loading
   * state and click handling reach it through its own setters.
   */
  @NonNull
  public final ButtonLayoutBinding buttonRegisterCard;

  @NonNull
  public final EditText cardName;

  /**
   * Declared with a custom edit text type rather than android's EditText, unlike cardName and
   * expireDate.
   */
  @NonNull
  public final MasterPassEditText cardNumber;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText expireDate;

  @NonNull
  public final TextView mastercardLink;

  /**
   * The scroll view is the root of this layout, which is slot 0 in the subclass's binding array.
   */
  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final CheckBox termsCondition;

  /**
   * Protected so the subclass's setViewmodel can assign it. getViewmodel returns it and may yield
   * null.
   */
  @Bindable
  protected RegisterCardViewModel mViewmodel;

  protected ActivityRegisterCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonLayoutBinding buttonRegisterCard, EditText cardName,
      MasterPassEditText cardNumber, ConstraintLayout constraintLayout, EditText expireDate,
      TextView mastercardLink, NestedScrollView scrollLayout, CheckBox termsCondition) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRegisterCard = buttonRegisterCard;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.constraintLayout = constraintLayout;
    this.expireDate = expireDate;
    this.mastercardLink = mastercardLink;
    this.scrollLayout = scrollLayout;
    this.termsCondition = termsCondition;
  }

  /**
   * The concrete subclass stores the view model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable RegisterCardViewModel viewmodel);

  @Nullable
  public RegisterCardViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityRegisterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines which concrete binding inflateInternal returns.
    return ViewDataBinding.<ActivityRegisterCardBinding>inflateInternal(inflater, R.layout.activity_register_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the root's layout params unresolved against any
    // parent.
    return ViewDataBinding.<ActivityRegisterCardBinding>inflateInternal(inflater, R.layout.activity_register_card, null, false, component);
  }

  public static ActivityRegisterCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout, and the cast depends on that layout id.
    return (ActivityRegisterCardBinding)bind(component, view, R.layout.activity_register_card);
  }
}
