package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/fragment_dashboard_detail.
 */
public final class FragmentDashboardDetailBinding implements ViewBinding {
  public final FrameLayout root;

  /**
   * The ComposeView is taken as an argument but only the root is kept.
   */
  public FragmentDashboardDetailBinding(FrameLayout root,
       ComposeView composeView) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
