package com.zensavo.mod.content.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the contents activity, holding the root and its content container.
 */
public final class ActivityContentsBinding implements ViewBinding {
  public final View rootView;

  public final View contentContainer;

  public ActivityContentsBinding(View rootView, View contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
