/*
 * Abstract binding for the name-entry layout, exposing the edit text and the view model field its
 * subclass reads on text changes. Zero observed fields are declared, so a view model arrives only
 * through setViewModel.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotoverwifi.ui.choosename.ChooseNameViewModel;

public abstract class FragmentChooseNameBinding extends ViewDataBinding {
  public final AppCompatEditText nameInput;

  public ChooseNameViewModel mViewModel;

  public FragmentChooseNameBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatEditText nameInput) {
    super(_bindingComponent, _root, 0);
    this.nameInput = nameInput;
  }

  public abstract void setViewModel(ChooseNameViewModel viewModel);
}
