/*
 * Implements the AndroidX ViewBinding interface for a tooltip layout through its single getRoot
 * method.
 */
package com.zensavo.modtooltips.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewCommonTooltipBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
