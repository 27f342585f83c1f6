package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a LinearLayout and has no other views.
 */
public final class ActivityCheckCheckMenuBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ActivityCheckCheckMenuBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
