/*
 * Holds the settings screen root ConstraintLayout with a bottom navigation bar and a ComposeView,
 * all passed to the constructor; no inflate or bind exists, so the caller finds these views.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

/**
 * ViewBinding class for layout/activity_settings.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public ActivitySettingsBinding(ConstraintLayout root,
       AHBottomNavigation bottomNavigation, ComposeView composeView) {
    this.root = root;
    this.bottomNavigation = bottomNavigation;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Set once from the constructor and never replaced, since the field is final.
   */
  public final AHBottomNavigation bottomNavigation;

  public final ComposeView composeView;
}
