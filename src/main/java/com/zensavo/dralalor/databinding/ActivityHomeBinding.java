/*
 * Binds a ConstraintLayout root holding a bottom navigation bar and a ComposeView that hosts
 * Compose content. Both inflate methods end in bind, which looks up each child by its id.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public final class ActivityHomeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AHBottomNavigation ahbnAbsNavigation;

  public final ComposeView composeView;

  public ActivityHomeBinding(ConstraintLayout rootView,
      AHBottomNavigation ahbnAbsNavigation, ComposeView composeView) {
    this.rootView = rootView;
    this.ahbnAbsNavigation = ahbnAbsNavigation;
    this.composeView = composeView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent's layout params take effect, then adds the view only
   * on request; attachToParent true needs a non-null parent.
   */
  public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a ConstraintLayout; any child whose id is missing
   * is bound as null.
   */
  public static ActivityHomeBinding bind(View rootView) {
    return new ActivityHomeBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.ahbn_abs_navigation),
        rootView.findViewById(R.id.compose_view));
  }
}
