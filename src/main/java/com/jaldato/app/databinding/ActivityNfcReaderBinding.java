/*
 * Abstract binding for the activity_nfc_reader layout: it keeps final references to an image view,
 * a RelativeLayout and a text view, plus a bindable NfcReaderViewModel. The static inflate and
 * bind factories pass R.layout.activity_nfc_reader to ViewDataBinding, which resolves it through
 * DataBinderMapperImpl into the matching implementation class.
 */
package com.jaldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldato.app.R;
import com.jaldato.app.feature.nfc_reader.NfcReaderViewModel;

public abstract class ActivityNfcReaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNfc;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textNfc;

  @Bindable
  protected NfcReaderViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ActivityNfcReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNfc, RelativeLayout relativeLayout, TextView textNfc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNfc = imgNfc;
    this.relativeLayout = relativeLayout;
    this.textNfc = textNfc;
  }

  /**
   * The subclass stores the viewmodel and updates the views from it.
   */
  public abstract void setViewmodel(@Nullable NfcReaderViewModel viewmodel);

  @Nullable
  public NfcReaderViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityNfcReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNfcReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the NFC reader binding in DataBinderMapperImpl.
    return ViewDataBinding.<ActivityNfcReaderBinding>inflateInternal(inflater, R.layout.activity_nfc_reader, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNfcReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNfcReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root unattached.
    return ViewDataBinding.<ActivityNfcReaderBinding>inflateInternal(inflater, R.layout.activity_nfc_reader, null, false, component);
  }

  @NonNull
  public static ActivityNfcReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNfcReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag must be "layout/activity_nfc_reader_0" or DataBinderMapperImpl throws.
    return (ActivityNfcReaderBinding)bind(component, view, R.layout.activity_nfc_reader);
  }
}
