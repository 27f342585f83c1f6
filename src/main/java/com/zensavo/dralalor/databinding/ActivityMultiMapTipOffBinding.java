/*
 * Wraps a ConstraintLayout handed to the constructor and returns it from getRoot; there is no
 * inflate or bind, so the caller builds the view first.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/activity_multi_map_tip_off.
 */
public final class ActivityMultiMapTipOffBinding implements ViewBinding {
  public final ConstraintLayout root;

  public ActivityMultiMapTipOffBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
