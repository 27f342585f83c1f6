/*
 * Binds a layout with a ConstraintLayout root and no other fields; both inflate methods end in
 * bind, which only casts the view.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMapTargetedCleaningBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ActivityMapTargetedCleaningBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityMapTargetedCleaningBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent's layout params are used, then attaches by hand if
   * requested; a null parent fails in that case.
   */
  public static ActivityMapTargetedCleaningBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_targeted_cleaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException for any root that is not a ConstraintLayout.
   */
  public static ActivityMapTargetedCleaningBinding bind(View rootView) {
    return new ActivityMapTargetedCleaningBinding((ConstraintLayout) rootView);
  }
}
