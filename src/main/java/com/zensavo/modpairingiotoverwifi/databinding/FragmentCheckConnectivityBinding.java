/*
 * Abstract data-binding class for the connectivity-check layout. It exposes the layout's location
 * and Wi-Fi state images and holds the view model. It also offers static factories that either
 * inflate the layout or bind to an already inflated view. The concrete subclass implements
 * setViewModel and decides how view-model values reach the two images. Every overload without a
 * component argument forwards DataBindingUtil's default component to the matching deprecated
 * overload.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensavo.aspitefal.R;
import com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.CheckConnectivityViewModel;

@SuppressWarnings("unused")
public abstract class FragmentCheckConnectivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView locationStateImage;

  @NonNull
  public final AppCompatImageView wifiStateImage;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel, so it stays null
   * until a view model is set.
   */
  @Bindable
  protected CheckConnectivityViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass listens to, passed straight to
   * ViewDataBinding.
   */
  protected FragmentCheckConnectivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView locationStateImage, AppCompatImageView wifiStateImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationStateImage = locationStateImage;
    this.wifiStateImage = wifiStateImage;
  }

  public abstract void setViewModel(@Nullable CheckConnectivityViewModel viewModel);

  @Nullable
  public CheckConnectivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCheckConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<FragmentCheckConnectivityBinding>inflateInternal(inflater, R.layout.fragment_check_connectivity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckConnectivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentCheckConnectivityBinding>inflateInternal(inflater, R.layout.fragment_check_connectivity, null, false, component);
  }

  public static FragmentCheckConnectivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckConnectivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for the layout id, which is cast to this type.
    return (FragmentCheckConnectivityBinding)bind(component, view, R.layout.fragment_check_connectivity);
  }
}
