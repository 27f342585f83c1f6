package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/activity_permanent_map_room_edition.
 */
public final class ActivityPermanentMapRoomEditionBinding implements ViewBinding {
  /**
   * Root of the layout, fixed at construction; getRoot returns this same instance.
   */
  public final ConstraintLayout root;

  public ActivityPermanentMapRoomEditionBinding(ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
