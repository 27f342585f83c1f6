/*
 * View binding without fields whose getRoot returns null in every case.
 */
package com.zensavo.modscheduling.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemFeatureBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
