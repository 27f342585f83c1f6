/*
 * Abstract binding that exposes the tips list of a wrong-password error layout, keeping it in a
 * final field and declaring no observed fields to ViewDataBinding.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentConnectionErrorWrongPasswordBinding extends ViewDataBinding {
  public final RecyclerView tipsList;

  public FragmentConnectionErrorWrongPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView tipsList) {
    super(_bindingComponent, _root, 0);
    this.tipsList = tipsList;
  }
}
