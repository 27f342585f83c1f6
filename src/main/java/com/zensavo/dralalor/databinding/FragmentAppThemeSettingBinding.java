/*
 * Wraps a root ConstraintLayout given to the constructor and returns it from getRoot; it exposes
 * no child views and has no inflate or bind.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/fragment_app_theme_setting.
 */
public final class FragmentAppThemeSettingBinding implements ViewBinding {
  public final ConstraintLayout root;

  public FragmentAppThemeSettingBinding(ConstraintLayout root,
       RecyclerView recyclerView) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
