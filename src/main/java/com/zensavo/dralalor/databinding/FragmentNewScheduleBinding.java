/*
 * Binds the views of the fragment_new_schedule layout to typed final fields, so callers reach each
 * view without their own findViewById calls. Both inflate overloads lead into bind, and bind is
 * the only caller of the private constructor, so every instance holds a full set of non-null
 * views. bind looks up twenty-seven child ids in a fixed order. It then either builds the object
 * or throws a NullPointerException naming the first id it could not find. The root must be a
 * ConstraintLayout, because bind casts it when constructing.
 */
package com.zensavo.dralalor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zensavo.dralalor.R;
import com.zensavo.dralalor.widget.SquareButton;
import com.zensavo.dralalor.widget.VacuumPowerSelectionView;

/**
 * The class is final and has no setters: every field is assigned once in the constructor, so a
 * binding keeps pointing at the views of the single root it was built from.
 */
public final class FragmentNewScheduleBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same View that bind searched, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven weekday SquareButtons are declared and looked up in alphabetical order of day name,
   * Friday first, not in calendar order; that order decides which day a missing-view error reports
   * first.
   */
  @NonNull
  public final SquareButton btnNewProgramFrequencyFriday;

  @NonNull
  public final SquareButton btnNewProgramFrequencyMonday;

  @NonNull
  public final SquareButton btnNewProgramFrequencySaturday;

  @NonNull
  public final SquareButton btnNewProgramFrequencySunday;

  @NonNull
  public final SquareButton btnNewProgramFrequencyThursday;

  @NonNull
  public final SquareButton btnNewProgramFrequencyTuesday;

  @NonNull
  public final SquareButton btnNewProgramFrequencyWednesday;

  @NonNull
  public final Button btnNewScheduleValidate;

  /**
   * The same id, R.id.fl_map_main_view_frag_container, is also bound by
   * FragmentPermanentMapHomeBinding; each binding searches only its own root, so neither sees the
   * other's view.
   */
  @NonNull
  public final FrameLayout flMapMainViewFragContainer;

  @NonNull
  public final LinearLayout llNewProgramMapAreasSelectionSection;

  @NonNull
  public final LinearLayout llNewProgramMapFloorSection;

  @NonNull
  public final LinearLayout llNewProgramReminderActive;

  @NonNull
  public final LinearLayout llNewProgramSpeedSection;

  @NonNull
  public final NestedScrollView svNewProgram;

  @NonNull
  public final SwitchCompat switchNewProgramReminder;

  /**
   * These are two separate TimePicker fields, and nothing in this class links their values.
   */
  @NonNull
  public final TimePicker tpNewProgramCleanHour;

  @NonNull
  public final TimePicker tpNewProgramReminderHour;

  @NonNull
  public final TextView tvNewProgramCleanHourTitle;

  @NonNull
  public final TextView tvNewProgramFrequencyTitle;

  @NonNull
  public final TextView tvNewProgramMapFloorSelectionTitle;

  @NonNull
  public final TextView tvNewProgramMapFloorSelectionValue;

  @NonNull
  public final TextView tvNewProgramReminderDateTitle;

  @NonNull
  public final TextView tvNewProgramReminderIndicatorMessage;

  @NonNull
  public final TextView tvNewProgramReminderMessage;

  @NonNull
  public final TextView tvNewProgramReminderTitle;

  @NonNull
  public final TextView tvNewProgramSpeedBoostTitle;

  @NonNull
  public final VacuumPowerSelectionView vpsvNewProgram;

  private FragmentNewScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareButton btnNewProgramFrequencyFriday,
      @NonNull SquareButton btnNewProgramFrequencyMonday,
      @NonNull SquareButton btnNewProgramFrequencySaturday,
      @NonNull SquareButton btnNewProgramFrequencySunday,
      @NonNull SquareButton btnNewProgramFrequencyThursday,
      @NonNull SquareButton btnNewProgramFrequencyTuesday,
      @NonNull SquareButton btnNewProgramFrequencyWednesday, @NonNull Button btnNewScheduleValidate,
      @NonNull FrameLayout flMapMainViewFragContainer,
      @NonNull LinearLayout llNewProgramMapAreasSelectionSection,
      @NonNull LinearLayout llNewProgramMapFloorSection,
      @NonNull LinearLayout llNewProgramReminderActive,
      @NonNull LinearLayout llNewProgramSpeedSection, @NonNull NestedScrollView svNewProgram,
      @NonNull SwitchCompat switchNewProgramReminder, @NonNull TimePicker tpNewProgramCleanHour,
      @NonNull TimePicker tpNewProgramReminderHour,
      @NonNull TextView tvNewProgramCleanHourTitle,
      @NonNull TextView tvNewProgramFrequencyTitle,
      @NonNull TextView tvNewProgramMapFloorSelectionTitle,
      @NonNull TextView tvNewProgramMapFloorSelectionValue,
      @NonNull TextView tvNewProgramReminderDateTitle,
      @NonNull TextView tvNewProgramReminderIndicatorMessage,
      @NonNull TextView tvNewProgramReminderMessage, @NonNull TextView tvNewProgramReminderTitle,
      @NonNull TextView tvNewProgramSpeedBoostTitle,
      @NonNull VacuumPowerSelectionView vpsvNewProgram) {
    this.rootView = rootView;
    this.btnNewProgramFrequencyFriday = btnNewProgramFrequencyFriday;
    this.btnNewProgramFrequencyMonday = btnNewProgramFrequencyMonday;
    this.btnNewProgramFrequencySaturday = btnNewProgramFrequencySaturday;
    this.btnNewProgramFrequencySunday = btnNewProgramFrequencySunday;
    this.btnNewProgramFrequencyThursday = btnNewProgramFrequencyThursday;
    this.btnNewProgramFrequencyTuesday = btnNewProgramFrequencyTuesday;
    this.btnNewProgramFrequencyWednesday = btnNewProgramFrequencyWednesday;
    this.btnNewScheduleValidate = btnNewScheduleValidate;
    this.flMapMainViewFragContainer = flMapMainViewFragContainer;
    this.llNewProgramMapAreasSelectionSection = llNewProgramMapAreasSelectionSection;
    this.llNewProgramMapFloorSection = llNewProgramMapFloorSection;
    this.llNewProgramReminderActive = llNewProgramReminderActive;
    this.llNewProgramSpeedSection = llNewProgramSpeedSection;
    this.svNewProgram = svNewProgram;
    this.switchNewProgramReminder = switchNewProgramReminder;
    this.tpNewProgramCleanHour = tpNewProgramCleanHour;
    this.tpNewProgramReminderHour = tpNewProgramReminderHour;
    this.tvNewProgramCleanHourTitle = tvNewProgramCleanHourTitle;
    this.tvNewProgramFrequencyTitle = tvNewProgramFrequencyTitle;
    this.tvNewProgramMapFloorSelectionTitle = tvNewProgramMapFloorSelectionTitle;
    this.tvNewProgramMapFloorSelectionValue = tvNewProgramMapFloorSelectionValue;
    this.tvNewProgramReminderDateTitle = tvNewProgramReminderDateTitle;
    this.tvNewProgramReminderIndicatorMessage = tvNewProgramReminderIndicatorMessage;
    this.tvNewProgramReminderMessage = tvNewProgramReminderMessage;
    this.tvNewProgramReminderTitle = tvNewProgramReminderTitle;
    this.tvNewProgramSpeedBoostTitle = tvNewProgramSpeedBoostTitle;
    this.vpsvNewProgram = vpsvNewProgram;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Implements ViewBinding by returning the root passed to bind, never a parent it may have been
    // attached to.
    return rootView;
  }

  @NonNull
  public static FragmentNewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; without a parent, LayoutInflater cannot turn the
    // root element's layout_ attributes into layout params, so the caller must place the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params that match it, but attachToRoot is false so
    // inflate returns the layout's own root; with true, LayoutInflater would return parent instead
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_new_schedule, parent, false);
    // Attaching is done separately here, so attachToParent true needs a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown while root
    // is already added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated view of this layout, not only one returned by inflate. Each findViewById
   * searches rootView and all its descendants, so a matching id nested at any depth is accepted.
   * If an id occurs more than once, only one of those views is bound.
   */
  @NonNull
  public static FragmentNewScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each check assigns id before its lookup, so on break id still holds the view that was
    // absent. Example: if both tp_new_program_clean_hour and tv_new_program_speed_boost_title are
    // missing, the error names tp_new_program_clean_hour because it is checked first, and the
    // later ids are never looked up.
    missingId: {
      // findViewById is generic, so each result is assigned straight to its declared widget type;
      // a view with this id but of another class fails with ClassCastException at the assignment,
      // not with the missing-view error.
      id = R.id.btn_new_program_frequency_friday;
      SquareButton btnNewProgramFrequencyFriday = rootView.findViewById(id);
      if (btnNewProgramFrequencyFriday == null) {
        break missingId;
      }

      id = R.id.btn_new_program_frequency_monday;
      SquareButton btnNewProgramFrequencyMonday = rootView.findViewById(id);
      if (btnNewProgramFrequencyMonday == null) {
        break missingId;
      }

      id = R.id.btn_new_program_frequency_saturday;
      SquareButton btnNewProgramFrequencySaturday = rootView.findViewById(id);
      if (btnNewProgramFrequencySaturday == null) {
        break missingId;
      }

      id = R.id.btn_new_program_frequency_sunday;
      SquareButton btnNewProgramFrequencySunday = rootView.findViewById(id);
      if (btnNewProgramFrequencySunday == null) {
        break missingId;
      }

      id = R.id.btn_new_program_frequency_thursday;
      SquareButton btnNewProgramFrequencyThursday = rootView.findViewById(id);
      if (btnNewProgramFrequencyThursday == null) {
        break missingId;
      }

      id = R.id.btn_new_program_frequency_tuesday;
      SquareButton btnNewProgramFrequencyTuesday = rootView.findViewById(id);
      if (btnNewProgramFrequencyTuesday == null) {
        break missingId;
      }

      id = R.id.btn_new_program_frequency_wednesday;
      SquareButton btnNewProgramFrequencyWednesday = rootView.findViewById(id);
      if (btnNewProgramFrequencyWednesday == null) {
        break missingId;
      }

      id = R.id.btn_new_schedule_validate;
      Button btnNewScheduleValidate = rootView.findViewById(id);
      if (btnNewScheduleValidate == null) {
        break missingId;
      }

      id = R.id.fl_map_main_view_frag_container;
      FrameLayout flMapMainViewFragContainer = rootView.findViewById(id);
      if (flMapMainViewFragContainer == null) {
        break missingId;
      }

      id = R.id.ll_new_program_map_areas_selection_section;
      LinearLayout llNewProgramMapAreasSelectionSection = rootView.findViewById(id);
      if (llNewProgramMapAreasSelectionSection == null) {
        break missingId;
      }

      id = R.id.ll_new_program_map_floor_section;
      LinearLayout llNewProgramMapFloorSection = rootView.findViewById(id);
      if (llNewProgramMapFloorSection == null) {
        break missingId;
      }

      id = R.id.ll_new_program_reminder_active;
      LinearLayout llNewProgramReminderActive = rootView.findViewById(id);
      if (llNewProgramReminderActive == null) {
        break missingId;
      }

      id = R.id.ll_new_program_speed_section;
      LinearLayout llNewProgramSpeedSection = rootView.findViewById(id);
      if (llNewProgramSpeedSection == null) {
        break missingId;
      }

      id = R.id.sv_new_program;
      NestedScrollView svNewProgram = rootView.findViewById(id);
      if (svNewProgram == null) {
        break missingId;
      }

      id = R.id.switch_new_program_reminder;
      SwitchCompat switchNewProgramReminder = rootView.findViewById(id);
      if (switchNewProgramReminder == null) {
        break missingId;
      }

      id = R.id.tp_new_program_clean_hour;
      TimePicker tpNewProgramCleanHour = rootView.findViewById(id);
      if (tpNewProgramCleanHour == null) {
        break missingId;
      }

      id = R.id.tp_new_program_reminder_hour;
      TimePicker tpNewProgramReminderHour = rootView.findViewById(id);
      if (tpNewProgramReminderHour == null) {
        break missingId;
      }

      id = R.id.tv_new_program_clean_hour_title;
      TextView tvNewProgramCleanHourTitle = rootView.findViewById(id);
      if (tvNewProgramCleanHourTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_program_frequency_title;
      TextView tvNewProgramFrequencyTitle = rootView.findViewById(id);
      if (tvNewProgramFrequencyTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_program_map_floor_selection_title;
      TextView tvNewProgramMapFloorSelectionTitle = rootView.findViewById(id);
      if (tvNewProgramMapFloorSelectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_program_map_floor_selection_value;
      TextView tvNewProgramMapFloorSelectionValue = rootView.findViewById(id);
      if (tvNewProgramMapFloorSelectionValue == null) {
        break missingId;
      }

      id = R.id.tv_new_program_reminder_date_title;
      TextView tvNewProgramReminderDateTitle = rootView.findViewById(id);
      if (tvNewProgramReminderDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_program_reminder_indicator_message;
      TextView tvNewProgramReminderIndicatorMessage = rootView.findViewById(id);
      if (tvNewProgramReminderIndicatorMessage == null) {
        break missingId;
      }

      id = R.id.tv_new_program_reminder_message;
      TextView tvNewProgramReminderMessage = rootView.findViewById(id);
      if (tvNewProgramReminderMessage == null) {
        break missingId;
      }

      id = R.id.tv_new_program_reminder_title;
      TextView tvNewProgramReminderTitle = rootView.findViewById(id);
      if (tvNewProgramReminderTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_program_speed_boost_title;
      TextView tvNewProgramSpeedBoostTitle = rootView.findViewById(id);
      if (tvNewProgramSpeedBoostTitle == null) {
        break missingId;
      }

      id = R.id.vpsv_new_program;
      VacuumPowerSelectionView vpsvNewProgram = rootView.findViewById(id);
      if (vpsvNewProgram == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded. The root is cast here, so a root
      // that is not a ConstraintLayout throws ClassCastException even when every child was found.
      return new FragmentNewScheduleBinding((ConstraintLayout) rootView,
          btnNewProgramFrequencyFriday, btnNewProgramFrequencyMonday,
          btnNewProgramFrequencySaturday, btnNewProgramFrequencySunday,
          btnNewProgramFrequencyThursday, btnNewProgramFrequencyTuesday,
          btnNewProgramFrequencyWednesday, btnNewScheduleValidate, flMapMainViewFragContainer,
          llNewProgramMapAreasSelectionSection, llNewProgramMapFloorSection,
          llNewProgramReminderActive, llNewProgramSpeedSection, svNewProgram,
          switchNewProgramReminder, tpNewProgramCleanHour, tpNewProgramReminderHour,
          tvNewProgramCleanHourTitle, tvNewProgramFrequencyTitle,
          tvNewProgramMapFloorSelectionTitle, tvNewProgramMapFloorSelectionValue,
          tvNewProgramReminderDateTitle, tvNewProgramReminderIndicatorMessage,
          tvNewProgramReminderMessage, tvNewProgramReminderTitle, tvNewProgramSpeedBoostTitle,
          vpsvNewProgram);
    }
    // Reached only by break. getResourceName turns the int id into its full package:type/entry
    // name for the message, for example one ending in id/sv_new_program; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails here at bind time, before any field could ever be
    // read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
