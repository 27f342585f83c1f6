/*
 * Abstract data binding base for the appliance connection screen. It exposes a text switcher, the
 * tips container and two nested bindings, one of type ApplianceConnectionWithProgressBinding and
 * one of type ApplianceConnectionWithNoProgressBinding.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotoverwifi.ui.widget.AutomaticTextSwitcher;

public abstract class FragmentApplianceConnectionBinding extends ViewDataBinding {
  public final AutomaticTextSwitcher automaticTextSwitcher;

  public final ConstraintLayout layoutEndingPairingTips;

  public final ApplianceConnectionWithProgressBinding layoutWithProgress;

  public final ApplianceConnectionWithNoProgressBinding layoutWithNoProgress;

  public FragmentApplianceConnectionBinding(DataBindingComponent _bindingComponent, View _root,
      AutomaticTextSwitcher automaticTextSwitcher,
      ConstraintLayout layoutEndingPairingTips,
      ApplianceConnectionWithProgressBinding layoutWithProgress,
      ApplianceConnectionWithNoProgressBinding layoutWithNoProgress) {
    // One observable local field, which the subclass uses to follow the nested no-progress
    // binding.
    super(_bindingComponent, _root, 1);
    this.automaticTextSwitcher = automaticTextSwitcher;
    this.layoutEndingPairingTips = layoutEndingPairingTips;
    this.layoutWithProgress = layoutWithProgress;
    this.layoutWithNoProgress = layoutWithNoProgress;
  }
}
