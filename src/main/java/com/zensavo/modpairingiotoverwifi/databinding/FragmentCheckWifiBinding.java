/*
 * Abstract binding base with no view fields; it forwards the component, root and observed-field
 * count to ViewDataBinding.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCheckWifiBinding extends ViewDataBinding {

  public FragmentCheckWifiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
