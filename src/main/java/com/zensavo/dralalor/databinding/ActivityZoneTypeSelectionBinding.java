/*
 * Stores one caller-provided ConstraintLayout as the root and returns it from getRoot; there are
 * no factories or child fields.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/activity_zone_type_selection.
 */
public final class ActivityZoneTypeSelectionBinding implements ViewBinding {
  public final ConstraintLayout root;

  public ActivityZoneTypeSelectionBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
