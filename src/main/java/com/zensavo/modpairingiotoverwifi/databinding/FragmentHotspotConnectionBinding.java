/*
 * Abstract data-binding class for the hotspot-connection layout. It exposes the message text view
 * and the Lottie animation view and holds the view model. It also offers static factories that
 * inflate the layout or bind to an already inflated view. The concrete subclass implements
 * setViewModel. Every overload without a component argument forwards DataBindingUtil's default
 * component to the matching deprecated overload.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zensavo.aspitefal.R;
import com.zensavo.modpairingiotoverwifi.ui.hotspotconnection.HotspotConnectionViewModel;

@SuppressWarnings("unused")
public abstract class FragmentHotspotConnectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView connectionMessage;

  @NonNull
  public final LottieAnimationView imageOrAnimation;

  /**
   * Set by the subclass and returned unchanged by getViewModel; it is null until setViewModel
   * runs.
   */
  @Bindable
  protected HotspotConnectionViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass listens to.
   */
  protected FragmentHotspotConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView connectionMessage, LottieAnimationView imageOrAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionMessage = connectionMessage;
    this.imageOrAnimation = imageOrAnimation;
  }

  public abstract void setViewModel(@Nullable HotspotConnectionViewModel viewModel);

  @Nullable
  public HotspotConnectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHotspotConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotspotConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, so root must be non-null in
    // that case.
    return ViewDataBinding.<FragmentHotspotConnectionBinding>inflateInternal(inflater, R.layout.fragment_hotspot_connection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHotspotConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotspotConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated detached and without a parent, so the caller adds the returned root
    // view where needed.
    return ViewDataBinding.<FragmentHotspotConnectionBinding>inflateInternal(inflater, R.layout.fragment_hotspot_connection, null, false, component);
  }

  public static FragmentHotspotConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotspotConnectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this binding type.
    return (FragmentHotspotConnectionBinding)bind(component, view, R.layout.fragment_hotspot_connection);
  }
}
