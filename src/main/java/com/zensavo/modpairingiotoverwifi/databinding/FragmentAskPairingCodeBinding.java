/*
 * Abstract data binding base that exposes a WebView and holds an AskPairingCodeViewModel variable,
 * which subclasses set through setViewModel.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotoverwifi.withwebview.ui.askpairingcode.AskPairingCodeViewModel;

public abstract class FragmentAskPairingCodeBinding extends ViewDataBinding {
  public final WebView webView;

  /**
   * The current view model, which stays null until one is set.
   */
  public AskPairingCodeViewModel mViewModel;

  public FragmentAskPairingCodeBinding(DataBindingComponent _bindingComponent, View _root,
      WebView webView) {
    super(_bindingComponent, _root, 0);
    this.webView = webView;
  }

  public abstract void setViewModel(AskPairingCodeViewModel viewModel);
}
