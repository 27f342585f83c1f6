package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose screen content is drawn by Compose in the ComposeView under the root.
 */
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
}
