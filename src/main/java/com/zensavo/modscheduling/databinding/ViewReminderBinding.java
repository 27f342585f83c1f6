package com.zensavo.modscheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.zensavo.aspitefal.R;
import com.zensavo.modscheduling.ui.configuration.core.view.choicelist.SchedulingChoiceListView;

/**
 * ViewBinding class for layout/view_reminder: the reminder switch, its day choice and time.
 */
public final class ViewReminderBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final SwitchCompat toggleSwitch;
  public final LinearLayout reminderGroup;
  public final SchedulingChoiceListView choices;
  public final LinearLayout remindingTimeContainer;
  public final TextView remindingTimeValue;
  public final TextView errorGroup;

  private ViewReminderBinding(LinearLayout rootView, SwitchCompat toggleSwitch, LinearLayout reminderGroup, SchedulingChoiceListView choices, LinearLayout remindingTimeContainer, TextView remindingTimeValue, TextView errorGroup) {
    this.rootView = rootView;
    this.toggleSwitch = toggleSwitch;
    this.reminderGroup = reminderGroup;
    this.choices = choices;
    this.remindingTimeContainer = remindingTimeContainer;
    this.remindingTimeValue = remindingTimeValue;
    this.errorGroup = errorGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewReminderBinding bind(View rootView) {
    return new ViewReminderBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.toggle_switch),
        rootView.findViewById(R.id.reminder_group),
        rootView.findViewById(R.id.choices),
        rootView.findViewById(R.id.reminding_time_container),
        rootView.findViewById(R.id.reminding_time_value),
        rootView.findViewById(R.id.error_group));
  }
}
