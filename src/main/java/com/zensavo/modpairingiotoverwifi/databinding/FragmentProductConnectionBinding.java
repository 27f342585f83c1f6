/*
 * Abstract binding for the product-connection layout that stores its two Lottie animations in
 * final fields in the order given. It declares zero observed fields to ViewDataBinding, so nothing
 * it holds triggers rebinding.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentProductConnectionBinding extends ViewDataBinding {
  public final LottieAnimationView firstAnimation;

  public final LottieAnimationView secondAnimation;

  public FragmentProductConnectionBinding(DataBindingComponent _bindingComponent, View _root,
      LottieAnimationView firstAnimation,
      LottieAnimationView secondAnimation) {
    super(_bindingComponent, _root, 0);
    this.firstAnimation = firstAnimation;
    this.secondAnimation = secondAnimation;
  }
}
