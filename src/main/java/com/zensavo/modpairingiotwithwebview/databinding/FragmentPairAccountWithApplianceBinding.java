/*
 * Declares the binding type for the pair-account layout, exposing an appliance image, a spinner
 * image and a description text view along with a bindable view model. Each static inflate and bind
 * method reaches ViewDataBinding with this one layout resource. The forms without a component
 * argument pass DataBindingUtil's default one. Subclasses supply setViewModel and decide what the
 * model drives.
 */
package com.zensavo.modpairingiotwithwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotwithwebview.R;
import com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.PairAccountWithApplianceViewModel;

public abstract class FragmentPairAccountWithApplianceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPairAccountAppliance;

  @NonNull
  public final ImageView ivPairAccountSpinner;

  @NonNull
  public final TextView tvPairAccountDescription;

  /**
   * Stored by the subclass's setViewModel and returned unchanged by getViewModel; it stays null
   * until one is set.
   */
  @Bindable
  protected PairAccountWithApplianceViewModel mViewModel;

  /**
   * Each view reference is final and assigned once here, in the order the subclass takes them from
   * its bindings array.
   */
  protected FragmentPairAccountWithApplianceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivPairAccountAppliance, ImageView ivPairAccountSpinner,
      TextView tvPairAccountDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPairAccountAppliance = ivPairAccountAppliance;
    this.ivPairAccountSpinner = ivPairAccountSpinner;
    this.tvPairAccountDescription = tvPairAccountDescription;
  }

  /**
   * Abstract so each concrete binding chooses whether storing a model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PairAccountWithApplianceViewModel viewModel);

  @Nullable
  public PairAccountWithApplianceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPairAccountWithApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPairAccountWithApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root and attached only when attachToRoot is true; root may be
    // null.
    return ViewDataBinding.<FragmentPairAccountWithApplianceBinding>inflateInternal(inflater, R.layout.fragment_pair_account_with_appliance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPairAccountWithApplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPairAccountWithApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached view, so the caller must add the binding's root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentPairAccountWithApplianceBinding>inflateInternal(inflater, R.layout.fragment_pair_account_with_appliance, null, false, component);
  }

  public static FragmentPairAccountWithApplianceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPairAccountWithApplianceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding helper returns the base type, so the result is cast to this class.
    return (FragmentPairAccountWithApplianceBinding)bind(component, view, R.layout.fragment_pair_account_with_appliance);
  }
}
