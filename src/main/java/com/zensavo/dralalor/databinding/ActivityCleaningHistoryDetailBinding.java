package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a RelativeLayout and has no other views.
 */
public final class ActivityCleaningHistoryDetailBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public ActivityCleaningHistoryDetailBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
