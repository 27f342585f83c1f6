/*
 * getRoot throws a NullPointerException on every call, as throw null does.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class WidgetRoomTypeSelectorBinding implements ViewBinding {
  @Override
  public View getRoot() {
    throw null;
  }
}
