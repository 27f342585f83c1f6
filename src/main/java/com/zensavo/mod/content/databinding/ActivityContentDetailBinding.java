package com.zensavo.mod.content.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * View binding holding the detail activity's root layout and its toolbar.
 */
public final class ActivityContentDetailBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final Toolbar toolbar;

  public ActivityContentDetailBinding(RelativeLayout rootView, Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  /**
   * The root is always the relative layout passed in.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
