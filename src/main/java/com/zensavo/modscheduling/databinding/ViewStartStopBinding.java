package com.zensavo.modscheduling.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavo.modscheduling.ui.configuration.startstop.view.ScheduleTimePickerView;

/**
 * View binding holding the start and stop time pickers.
 */
public final class ViewStartStopBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final ScheduleTimePickerView startTimePicker;

  public final ScheduleTimePickerView stopTimePicker;

  /**
   * The start picker comes before the stop picker; swapping the arguments would swap the two
   * times.
   */
  public ViewStartStopBinding(ConstraintLayout rootView, ScheduleTimePickerView startTimePicker,
      ScheduleTimePickerView stopTimePicker) {
    rootLayout = rootView;
    this.startTimePicker = startTimePicker;
    this.stopTimePicker = stopTimePicker;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
