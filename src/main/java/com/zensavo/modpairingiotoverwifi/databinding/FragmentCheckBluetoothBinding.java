/*
 * Abstract data binding base whose only exposed view is a Lottie animation view, with no
 * observable fields.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentCheckBluetoothBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public FragmentCheckBluetoothBinding(DataBindingComponent _bindingComponent, View _root,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, 0);
    this.animationView = animationView;
  }
}
