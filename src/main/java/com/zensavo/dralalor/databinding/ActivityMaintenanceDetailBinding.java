package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a FrameLayout and has no other views.
 */
public final class ActivityMaintenanceDetailBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ActivityMaintenanceDetailBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
