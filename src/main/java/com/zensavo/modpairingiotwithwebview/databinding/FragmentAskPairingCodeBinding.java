/*
 * Declares the binding type for the pairing-code layout, holding its WebView and a bindable view
 * model. Every static inflate or bind method ends in ViewDataBinding with this one layout
 * resource. The forms without a component argument pass DataBindingUtil's default component on to
 * the deprecated forms that take one explicitly. A concrete subclass supplies setViewModel and the
 * rebinding logic.
 */
package com.zensavo.modpairingiotwithwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotwithwebview.R;
import com.zensavo.modpairingiotwithwebview.ui.askpairingcode.AskPairingCodeViewModel;

public abstract class FragmentAskPairingCodeBinding extends ViewDataBinding {
  /**
   * The WebView taken from the layout; it is final and assigned once by the constructor.
   */
  @NonNull
  public final WebView webView;

  /**
   * Written by the subclass's setViewModel and read back unchanged by getViewModel, so it may be
   * null.
   */
  @Bindable
  protected AskPairingCodeViewModel mViewModel;

  protected FragmentAskPairingCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * Abstract so the subclass can mark pending work and schedule a rebind as well as store the
   * model.
   */
  public abstract void setViewModel(@Nullable AskPairingCodeViewModel viewModel);

  @Nullable
  public AskPairingCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAskPairingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskPairingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<FragmentAskPairingCodeBinding>inflateInternal(inflater, R.layout.fragment_ask_pairing_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAskPairingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskPairingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached to any ViewGroup.
    return ViewDataBinding.<FragmentAskPairingCodeBinding>inflateInternal(inflater, R.layout.fragment_ask_pairing_code, null, false, component);
  }

  public static FragmentAskPairingCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAskPairingCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding helper returns the base type, hence the cast to this class.
    return (FragmentAskPairingCodeBinding)bind(component, view, R.layout.fragment_ask_pairing_code);
  }
}
