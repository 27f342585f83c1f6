package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a root ConstraintLayout and a FrameLayout into which the introduction content is
 * placed.
 */
public final class ActivityMapExplorationIntroductionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout contentFrame;

  public ActivityMapExplorationIntroductionBinding(ConstraintLayout rootView,
      FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
