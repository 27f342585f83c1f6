package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

/**
 * Home binding: a bottom navigation bar and a ComposeView for the content, both inside the root
 * layout.
 */
public final class ActivityHomeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AHBottomNavigation navigationBar;

  public final ComposeView composeView;

  public ActivityHomeBinding(ConstraintLayout rootView,
      AHBottomNavigation navigationBar, ComposeView composeView) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.composeView = composeView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
