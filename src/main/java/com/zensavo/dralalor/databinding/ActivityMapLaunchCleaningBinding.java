/*
 * Binds a ConstraintLayout root and the ComposeView that hosts Compose content. Inflation hands
 * the view to bind, which finds the ComposeView by id.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMapLaunchCleaningBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ComposeView composeView;

  public ActivityMapLaunchCleaningBinding(ConstraintLayout rootView,
      ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityMapLaunchCleaningBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the parent's layout params apply, then adds the view to the parent only
   * when asked; that requires a non-null parent.
   */
  public static ActivityMapLaunchCleaningBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_launch_cleaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a ConstraintLayout; composeView is null when its
   * id is absent.
   */
  public static ActivityMapLaunchCleaningBinding bind(View rootView) {
    return new ActivityMapLaunchCleaningBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.compose_view));
  }
}
