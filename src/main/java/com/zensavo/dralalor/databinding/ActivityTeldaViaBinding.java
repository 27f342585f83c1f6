/*
 * Holds a ConstraintLayout root and a FrameLayout content frame passed in by the caller; with no
 * inflate or bind helper, the caller must supply both views.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityTeldaViaBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout contentFrame;

  public ActivityTeldaViaBinding(ConstraintLayout rootView,
      FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
