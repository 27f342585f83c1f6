/*
 * Keeps a root ConstraintLayout and one FrameLayout passed in by the caller, exposing the root
 * through getRoot; it neither inflates nor looks up views.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/activity_settings_notifications.
 */
public final class ActivitySettingsNotificationsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public ActivitySettingsNotificationsBinding(ConstraintLayout root,
       FrameLayout frameLayout) {
    this.root = root;
    this.frameLayout = frameLayout;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public final FrameLayout frameLayout;
}
