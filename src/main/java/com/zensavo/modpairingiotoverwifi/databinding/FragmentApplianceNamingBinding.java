/*
 * Abstract data binding base whose only view is a ComposeView, which hosts Jetpack Compose
 * content.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentApplianceNamingBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public FragmentApplianceNamingBinding(DataBindingComponent _bindingComponent, View _root,
      ComposeView composeView) {
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
  }
}
