package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/activity_notification_center.
 */
public final class ActivityNotificationCenterBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it, while the two child views are held in their own
   * fields.
   */
  public final ConstraintLayout root;

  /**
   * Stores all three views as passed, without checking any of them for null.
   */
  public ActivityNotificationCenterBinding(ConstraintLayout root,
       FrameLayout frameLayout, ImageView imageView) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public final FrameLayout frameLayout;

  public final ImageView imageView;
}
