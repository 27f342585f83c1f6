/*
 * Implements ViewBinding with no views; getRoot returns null, so there is no root.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewholderConnectionErrorWifiItemBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }
}
