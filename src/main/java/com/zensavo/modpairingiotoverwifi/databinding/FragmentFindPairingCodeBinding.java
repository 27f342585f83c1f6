/*
 * Abstract binding that holds two Lottie animations of the pairing-code layout in final fields,
 * stored in the order received. It declares zero observed fields, so no property change triggers a
 * rebind.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentFindPairingCodeBinding extends ViewDataBinding {
  public final LottieAnimationView firstAnimation;

  public final LottieAnimationView secondAnimation;

  public FragmentFindPairingCodeBinding(DataBindingComponent _bindingComponent, View _root,
      LottieAnimationView firstAnimation, LottieAnimationView secondAnimation) {
    super(_bindingComponent, _root, 0);
    this.firstAnimation = firstAnimation;
    this.secondAnimation = secondAnimation;
  }
}
