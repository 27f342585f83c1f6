/*
 * Abstract data binding base for a layout whose two Lottie animation views are exposed as public
 * final fields.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ApplianceConnectionWithNoProgressBinding extends ViewDataBinding {
  public final LottieAnimationView progressAnimation;

  public final LottieAnimationView wifiAnimation;

  public ApplianceConnectionWithNoProgressBinding(DataBindingComponent _bindingComponent, View _root,
      LottieAnimationView progressAnimation, LottieAnimationView wifiAnimation) {
    // Zero observable local fields, so nothing in this layout is registered for change callbacks.
    super(_bindingComponent, _root, 0);
    this.progressAnimation = progressAnimation;
    this.wifiAnimation = wifiAnimation;
  }
}
