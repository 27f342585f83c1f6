/*
 * Declares no views and no factories; getRoot returns null, yielding no root.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/fragment_iot_connection_intro.
 */
public final class FragmentIotConnectionIntroBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
