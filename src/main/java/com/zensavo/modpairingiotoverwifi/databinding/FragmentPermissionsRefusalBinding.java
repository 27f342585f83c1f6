/*
 * Abstract binding for the permission-refusal layout that exposes the error image and a settings
 * button in final fields. It declares zero observed fields, so only explicit invalidation triggers
 * a rebind, and it takes the image before the button.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPermissionsRefusalBinding extends ViewDataBinding {
  public final AppCompatButton goToSettingsButton;

  public final AppCompatImageView errorImage;

  public FragmentPermissionsRefusalBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView errorImage, AppCompatButton goToSettingsButton) {
    super(_bindingComponent, _root, 0);
    this.errorImage = errorImage;
    this.goToSettingsButton = goToSettingsButton;
  }
}
