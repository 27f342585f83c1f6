/*
 * Abstract binding for the Wi-Fi selection screen. It holds the SSID and password edit texts and
 * the button for picking another network, all passed in by a subclass constructor. It also holds a
 * view model reference, which the subclass's setViewModel assigns.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotoverwifi.ui.selectwifi.SelectWifiViewModel;

public abstract class FragmentSelectWifiBinding extends ViewDataBinding {
  /**
   * Not final because setViewModel in the subclass reassigns it, and the text callbacks read it on
   * every change.
   */
  public SelectWifiViewModel viewModel;

  public final AppCompatEditText passwordEditText;

  public final AppCompatButton selectAnotherWifiButton;

  public final AppCompatEditText ssidEditText;

  public FragmentSelectWifiBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatEditText passwordEditText, AppCompatButton selectAnotherWifiButton,
      AppCompatEditText ssidEditText) {
    super(_bindingComponent, _root, 0);
    this.passwordEditText = passwordEditText;
    this.selectAnotherWifiButton = selectAnotherWifiButton;
    this.ssidEditText = ssidEditText;
  }

  public abstract void setViewModel(SelectWifiViewModel viewModel);
}
