/*
 * Binds a layout with a FrameLayout root and no other fields; inflation hands the view to bind,
 * which only casts it.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMaintenanceDetailBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ActivityMaintenanceDetailBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityMaintenanceDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the parent's layout params apply, then attaches only on request; the
   * parent must be non-null in that case.
   */
  public static ActivityMaintenanceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maintenance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a FrameLayout.
   */
  public static ActivityMaintenanceDetailBinding bind(View rootView) {
    return new ActivityMaintenanceDetailBinding((FrameLayout) rootView);
  }
}
