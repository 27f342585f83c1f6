/*
 * Binds a layout whose root is a ConstraintLayout to fields for its bottom navigation bar and its
 * fragment container. Both inflate methods end in bind, which looks up each child by id.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public final class AbsActivityNavigationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AHBottomNavigation ahbnAbsNavigation;

  public final FragmentContainerView fcvOtaUpdate;

  public AbsActivityNavigationBinding(ConstraintLayout rootView,
      AHBottomNavigation ahbnAbsNavigation, FragmentContainerView fcvOtaUpdate) {
    this.rootView = rootView;
    this.ahbnAbsNavigation = ahbnAbsNavigation;
    this.fcvOtaUpdate = fcvOtaUpdate;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AbsActivityNavigationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent's layout params still apply, then adds the view only
   * when asked; parent must be non-null when attachToParent is true.
   */
  public static AbsActivityNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.abs_activity_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a ConstraintLayout; a missing id leaves its field
   * null.
   */
  public static AbsActivityNavigationBinding bind(View rootView) {
    return new AbsActivityNavigationBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.ahbn_abs_navigation),
        rootView.findViewById(R.id.fcv_ota_update));
  }
}
