/*
 * Binds the start and stop time layout to its LinearLayout root and two ScheduleTimePickerView
 * children. inflate builds the layout and calls bind, which finds both pickers by id, so the two
 * fields always come from the same root.
 */
package com.zensavo.modscheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.zensavo.aspitefal.R;
import com.zensavo.modscheduling.ui.configuration.startstop.view.ScheduleTimePickerView;

/**
 * ViewBinding class for layout/view_start_stop: the start and stop times.
 */
public final class ViewStartStopBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ScheduleTimePickerView startTimer;
  public final ScheduleTimePickerView stopTimer;

  private ViewStartStopBinding(LinearLayout rootView, ScheduleTimePickerView startTimer, ScheduleTimePickerView stopTimer) {
    this.rootView = rootView;
    this.startTimer = startTimer;
    this.stopTimer = stopTimer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewStartStopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_start_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewStartStopBinding bind(View rootView) {
    // The start_timer and stop_timer views must be ScheduleTimePickerView views or the cast on
    // assignment throws. An absent id gives a null field, and a root that is not a LinearLayout
    // fails the cast.
    return new ViewStartStopBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.start_timer),
        rootView.findViewById(R.id.stop_timer));
  }
}
