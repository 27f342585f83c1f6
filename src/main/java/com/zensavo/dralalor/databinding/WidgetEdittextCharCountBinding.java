/*
 * A ViewBinding with no views; getRoot returns null on every call.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class WidgetEdittextCharCountBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
