/*
 * Binds a layout whose root is a RelativeLayout and exposes only that root; both inflate methods
 * end in bind, which just casts the view.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCleaningHistoryDetailBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public ActivityCleaningHistoryDetailBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityCleaningHistoryDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the parent's layout params apply, then adds the view to the parent only
   * on request; the parent must then be non-null.
   */
  public static ActivityCleaningHistoryDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cleaning_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException for any other root type.
   */
  public static ActivityCleaningHistoryDetailBinding bind(View rootView) {
    return new ActivityCleaningHistoryDetailBinding((RelativeLayout) rootView);
  }
}
