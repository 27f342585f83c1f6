/*
 * ViewBinding without bound views, whose getRoot returns null.
 */
package com.zensavo.mod.content.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentContentDetailBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
