/*
 * Inflates the splash screen layout in one step and wraps its RelativeLayout root, which getRoot
 * returns.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;

/**
 * ViewBinding class for layout/activity_splashscreen.
 */
public final class ActivitySplashscreenBinding implements ViewBinding {
  public final RelativeLayout root;

  public ActivitySplashscreenBinding(RelativeLayout root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ActivitySplashscreenBinding inflate(LayoutInflater inflater) {
    // With no parent the root's XML layout params are not applied, and a root of any other type
    // throws ClassCastException at this cast.
    return new ActivitySplashscreenBinding(
        (RelativeLayout) inflater.inflate(R.layout.activity_splashscreen, null, false));
  }
}
