package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.zensavo.aspitefal.R;
import com.zensavo.dralalor.widget.VacuumPowerSelectionView;

/**
 * ViewBinding class for layout/fragment_permanent_map_schedule_detail.
 */
public final class FragmentPermanentMapScheduleDetailBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TimePicker tpNewProgramCleanHour;
  public final Button btnNewProgramFrequencyMonday;
  public final Button btnNewProgramFrequencyTuesday;
  public final Button btnNewProgramFrequencyWednesday;
  public final Button btnNewProgramFrequencyThursday;
  public final Button btnNewProgramFrequencyFriday;
  public final Button btnNewProgramFrequencySaturday;
  public final Button btnNewProgramFrequencySunday;
  public final LinearLayout llNewProgramSpeedSection;
  public final VacuumPowerSelectionView vpsvNewProgram;
  public final LinearLayout llNewProgramMapSection;
  public final TextView tvNewProgramMapSelectionValue;
  public final FrameLayout flMapMainViewFragContainer;
  public final SwitchCompat switchNewProgramReminder;
  public final LinearLayout llNewProgramReminderActive;
  public final TimePicker tpNewProgramReminderHour;
  public final TextView tvNewProgramReminderIndicatorMessage;
  public final NestedScrollView svNewProgram;
  public final Button btnNewScheduleValidate;

  private FragmentPermanentMapScheduleDetailBinding(LinearLayout rootView,
      TimePicker tpNewProgramCleanHour,
      Button btnNewProgramFrequencyMonday,
      Button btnNewProgramFrequencyTuesday,
      Button btnNewProgramFrequencyWednesday,
      Button btnNewProgramFrequencyThursday,
      Button btnNewProgramFrequencyFriday,
      Button btnNewProgramFrequencySaturday,
      Button btnNewProgramFrequencySunday,
      LinearLayout llNewProgramSpeedSection,
      VacuumPowerSelectionView vpsvNewProgram,
      LinearLayout llNewProgramMapSection,
      TextView tvNewProgramMapSelectionValue,
      FrameLayout flMapMainViewFragContainer,
      SwitchCompat switchNewProgramReminder,
      LinearLayout llNewProgramReminderActive,
      TimePicker tpNewProgramReminderHour,
      TextView tvNewProgramReminderIndicatorMessage,
      NestedScrollView svNewProgram,
      Button btnNewScheduleValidate) {
    this.rootView = rootView;
    this.tpNewProgramCleanHour = tpNewProgramCleanHour;
    this.btnNewProgramFrequencyMonday = btnNewProgramFrequencyMonday;
    this.btnNewProgramFrequencyTuesday = btnNewProgramFrequencyTuesday;
    this.btnNewProgramFrequencyWednesday = btnNewProgramFrequencyWednesday;
    this.btnNewProgramFrequencyThursday = btnNewProgramFrequencyThursday;
    this.btnNewProgramFrequencyFriday = btnNewProgramFrequencyFriday;
    this.btnNewProgramFrequencySaturday = btnNewProgramFrequencySaturday;
    this.btnNewProgramFrequencySunday = btnNewProgramFrequencySunday;
    this.llNewProgramSpeedSection = llNewProgramSpeedSection;
    this.vpsvNewProgram = vpsvNewProgram;
    this.llNewProgramMapSection = llNewProgramMapSection;
    this.tvNewProgramMapSelectionValue = tvNewProgramMapSelectionValue;
    this.flMapMainViewFragContainer = flMapMainViewFragContainer;
    this.switchNewProgramReminder = switchNewProgramReminder;
    this.llNewProgramReminderActive = llNewProgramReminderActive;
    this.tpNewProgramReminderHour = tpNewProgramReminderHour;
    this.tvNewProgramReminderIndicatorMessage = tvNewProgramReminderIndicatorMessage;
    this.svNewProgram = svNewProgram;
    this.btnNewScheduleValidate = btnNewScheduleValidate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPermanentMapScheduleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permanent_map_schedule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPermanentMapScheduleDetailBinding bind(View rootView) {
    return new FragmentPermanentMapScheduleDetailBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tp_new_program_clean_hour),
        rootView.findViewById(R.id.btn_new_program_frequency_monday),
        rootView.findViewById(R.id.btn_new_program_frequency_tuesday),
        rootView.findViewById(R.id.btn_new_program_frequency_wednesday),
        rootView.findViewById(R.id.btn_new_program_frequency_thursday),
        rootView.findViewById(R.id.btn_new_program_frequency_friday),
        rootView.findViewById(R.id.btn_new_program_frequency_saturday),
        rootView.findViewById(R.id.btn_new_program_frequency_sunday),
        rootView.findViewById(R.id.ll_new_program_speed_section),
        rootView.findViewById(R.id.vpsv_new_program),
        rootView.findViewById(R.id.ll_new_program_map_section),
        rootView.findViewById(R.id.tv_new_program_map_selection_value),
        rootView.findViewById(R.id.fl_map_main_view_frag_container),
        rootView.findViewById(R.id.switch_new_program_reminder),
        rootView.findViewById(R.id.ll_new_program_reminder_active),
        rootView.findViewById(R.id.tp_new_program_reminder_hour),
        rootView.findViewById(R.id.tv_new_program_reminder_indicator_message),
        rootView.findViewById(R.id.sv_new_program),
        rootView.findViewById(R.id.btn_new_schedule_validate));
  }
}
