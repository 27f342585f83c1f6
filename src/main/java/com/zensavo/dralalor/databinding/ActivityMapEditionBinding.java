/*
 * Wraps a ConstraintLayout as the ViewBinding root; with no inflate or bind helper, the caller
 * supplies the view.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMapEditionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ActivityMapEditionBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
