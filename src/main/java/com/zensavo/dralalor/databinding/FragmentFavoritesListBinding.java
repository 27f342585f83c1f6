package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/fragment_favorites_list.
 */
public final class FragmentFavoritesListBinding implements ViewBinding {
  /**
   * getRoot always returns null here, so callers cannot use it to reach a view.
   */
  @Override
  public final View getRoot() {
    return null;
  }
}
