/*
 * Declares the binding for the button layout. It holds a ProgressBar field and three bindable
 * values: the caption, a click handler of type Function0<Unit> and a nullable loading flag. The
 * getters return the stored values, and the setters are left to the subclass. The static overloads
 * inflate button_layout or attach to an existing view, and the short ones pass DataBindingUtil's
 * default component. ActivityValidateTransactionBindingImpl sets all three values from its view
 * model and from resources.
 */
package com.jaldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldato.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
  /**
   * Progress bar from the layout, fixed when the binding is constructed.
   */
  @NonNull
  public final ProgressBar circularProgressBar;

  @Bindable
  protected String mButtonText;

  /**
   * The handler is stored as given; ActivityValidateTransactionBindingImpl passes null when it has
   * no view model.
   */
  @Bindable
  protected Function0<Unit> mOnClick;

  /**
   * A boxed Boolean, so it can be null when the parent's LiveData is missing or holds no value;
   * the subclass decides how null is shown.
   */
  @Bindable
  protected Boolean mLoading;

  /**
   * _localFieldCount is the number of observable values the subclass tracks by index.
   */
  protected ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar circularProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgressBar = circularProgressBar;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }

  public abstract void setOnClick(@Nullable Function0<Unit> onClick);

  @Nullable
  public Function0<Unit> getOnClick() {
    return mOnClick;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on button_layout mapping to this binding type.
    return (ButtonLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (ButtonLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.button_layout, null, false, component);
  }

  public static ButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated button view instead of creating a new one.
    return (ButtonLayoutBinding)bind(component, view, R.layout.button_layout);
  }
}
