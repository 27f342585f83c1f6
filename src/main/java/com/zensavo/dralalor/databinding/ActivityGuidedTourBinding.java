/*
 * Binds a ConstraintLayout root and the ComposeView inside it, which hosts Compose content.
 * Inflation passes the view to bind, which looks up the ComposeView by id.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityGuidedTourBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ComposeView composeView;

  public ActivityGuidedTourBinding(ConstraintLayout rootView,
      ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityGuidedTourBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the parent's layout params apply, then adds to the parent only when
   * attachToParent is true; the parent must then be non-null.
   */
  public static ActivityGuidedTourBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guided_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast throws for any type other than ConstraintLayout, and composeView stays null if
   * its id is missing.
   */
  public static ActivityGuidedTourBinding bind(View rootView) {
    return new ActivityGuidedTourBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.compose_view));
  }
}
