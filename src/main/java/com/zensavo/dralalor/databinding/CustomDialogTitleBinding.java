/*
 * Has no fields or factories; its getRoot returns null, so no root view is available.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/custom_dialog_title.
 */
public final class CustomDialogTitleBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
