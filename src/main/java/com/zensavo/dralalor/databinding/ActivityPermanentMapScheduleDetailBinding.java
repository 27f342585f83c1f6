/*
 * Inflates the schedule detail layout, whose FrameLayout root is kept as firstFrame and returned
 * by getRoot, and looks up a second FrameLayout by id. Both inflate overloads call bind with the
 * inflated root.
 */
package com.zensavo.dralalor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zensavo.dralalor.R;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for layout/activity_permanent_map_schedule_detail.
 */
public final class ActivityPermanentMapScheduleDetailBinding implements ViewBinding {
  public ActivityPermanentMapScheduleDetailBinding(FrameLayout firstFrame,
       FrameLayout secondFrame) {
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
  }

  @Override
  public final View getRoot() {
    return firstFrame;
  }

  public final FrameLayout firstFrame;

  public final FrameLayout secondFrame;

  public static ActivityPermanentMapScheduleDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPermanentMapScheduleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_permanent_map_schedule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPermanentMapScheduleDetailBinding bind(View rootView) {
    // The root itself becomes firstFrame; secondFrame is null if second_frame is absent, and a
    // view of another type under that id throws ClassCastException from the generic findViewById.
    return new ActivityPermanentMapScheduleDetailBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.second_frame));
  }
}
