package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

/**
 * View binding for the navigation layout: a bottom navigation bar and the fragment container.
 */
public final class AbsActivityNavigationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AHBottomNavigation navigationBar;

  public final FragmentContainerView fragmentContainer;

  public AbsActivityNavigationBinding(ConstraintLayout rootView,
      AHBottomNavigation navigationBar, FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * The root is the ConstraintLayout holding both views.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
