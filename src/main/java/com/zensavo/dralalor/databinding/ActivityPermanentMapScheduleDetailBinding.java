package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/activity_permanent_map_schedule_detail.
 */
public final class ActivityPermanentMapScheduleDetailBinding implements ViewBinding {
  /**
   * Both frames are stored as passed; the first one also serves as the root.
   */
  public ActivityPermanentMapScheduleDetailBinding(FrameLayout firstFrame,
       FrameLayout secondFrame) {
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
  }

  @Override
  public final View getRoot() {
    // The root is the first frame, so the two fields must not be passed in swapped order.
    return firstFrame;
  }

  public final FrameLayout firstFrame;

  public final FrameLayout secondFrame;
}
