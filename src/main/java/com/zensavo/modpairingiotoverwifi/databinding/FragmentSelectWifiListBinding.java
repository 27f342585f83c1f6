/*
 * Abstract binding for the Wi-Fi list screen that holds its refresh button and RecyclerView, both
 * supplied by the subclass. It passes zero observable fields to ViewDataBinding, so nothing is
 * tracked for change.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSelectWifiListBinding extends ViewDataBinding {
  public final AppCompatButton refreshButton;

  public final RecyclerView wifiRecyclerView;

  public FragmentSelectWifiListBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatButton refreshButton, RecyclerView wifiRecyclerView) {
    super(_bindingComponent, _root, 0);
    this.refreshButton = refreshButton;
    this.wifiRecyclerView = wifiRecyclerView;
  }
}
