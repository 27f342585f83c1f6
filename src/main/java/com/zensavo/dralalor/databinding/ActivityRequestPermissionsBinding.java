package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/activity_request_permissions.
 */
public final class ActivityRequestPermissionsBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Stores the root, the button and the image exactly as passed, with no null checks.
   */
  public ActivityRequestPermissionsBinding(ConstraintLayout root,
       Button button, ImageView imageView) {
    this.root = root;
    this.button = button;
    this.imageView = imageView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public final Button button;

  public final ImageView imageView;
}
