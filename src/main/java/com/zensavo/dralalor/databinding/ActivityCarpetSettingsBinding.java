/*
 * Implements ViewBinding without any view fields; getRoot returns null.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityCarpetSettingsBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }
}
