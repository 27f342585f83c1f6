/*
 * A view for choosing a schedule's start and stop times and explaining when the schedule will run.
 * bind sets up both timer rows and subscribes to the configuration relay, so each emitted
 * StartStopSubViewData reaches setViewData on the main thread. bindValues fills the time texts and
 * shows or hides the stop row. On its first call with display data, it also subscribes to the
 * recurrence relay, whose selected days drive updateStartExplanation. showTimePicker opens a
 * 24-hour dialog preset from the relay's current value, and every subscription goes through
 * addDisposable.
 */
package com.zensavo.modscheduling.ui.configuration.startstop

import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.scheduling.model.ScheduleTime
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.zensavo.modcore.iot.scheduling.utils.ScheduleTimeHelper
import com.zensavo.modscheduling.databinding.ViewStartStopBinding
import com.zensavo.modscheduling.extension.formatScheduleTime
import com.zensavo.modscheduling.helper.ScheduleTimeDisplayHelper
import com.zensavo.modscheduling.ui.configuration.core.view.AbsSchedulingConfigurationView
import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfiguration
import com.zensavo.modscheduling.ui.configuration.recurrence.model.RecurrenceSubViewData
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewData
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewDataToDisplay
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.Calendar
import time.picker.TimePickerListener
import timber.log.Timber

class StartStopSubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) :
    AbsSchedulingConfigurationView<StartStopSubViewData, StartStopSubViewDataToDisplay>(context, attrs, 0) {

  /**
   * Inflated with attachToRoot set to true, so the layout becomes a child of this view as soon as
   * it is constructed.
   */
  val binding = ViewStartStopBinding.inflate(LayoutInflater.from(getContext()), this, true)
  /**
   * Doubles as a guard: once set, later bindValues calls do not subscribe to the recurrence relay
   * again.
   */
  var displayRelay: BehaviorRelay<*>? = null
  // Days selected in the recurrence block, used for the start explanation
  var selectedDays = setOf<SchedulingDay>()

  override fun bindValues(value: StartStopSubViewData, valueToDisplay: StartStopSubViewDataToDisplay?) {
    binding.startTimer.setValueText(value.startTime.formatScheduleTime(context))

    val stopTimeText = value.stopTime.formatScheduleTime(context)
    binding.stopTimer.setValueText(stopTimeText)

    valueToDisplay?.let { dataToDisplay ->
      binding.stopTimer.visibility = if (dataToDisplay.showStopTime) View.VISIBLE else View.GONE
      // Without this check, every rebind would add another recurrence subscription and update the
      // explanation several times per emission.
      if (displayRelay == null) {
        displayRelay = dataToDisplay.schedulingDaysRelay
        addDisposable(
            dataToDisplay.schedulingDaysRelay.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = { Timber.e(it) },
                onNext = { recurrence: RecurrenceSubViewData ->
                  // Recurrence changes affect the start explanation
                  selectedDays = recurrence.schedulingDays
                  updateStartExplanation()
                }
            ))
      }
    }
  }

  override fun bind(configuration: SubViewConfiguration<StartStopSubViewData, StartStopSubViewDataToDisplay>) {
    super.bind(configuration)

    // The start row's listener receives 0 and the stop row's listener receives 1, with the same
    // configuration.
    binding.startTimer.setTitleAndExplanation(
        R.string.scheduling_configuration_startstop_start_title,
        R.string.scheduling_configuration_startstop_start_initial_explanation,
        StartStopClickListener(this, configuration, 0))

    binding.stopTimer.setTitleAndExplanation(
        R.string.scheduling_configuration_startstop_stop_title,
        R.string.scheduling_configuration_startstop_stop_initial_explanation,
        StartStopClickListener(this, configuration, 1))

    // Each value pushed on the configuration relay refreshes both time texts and both explanations
    // through setViewData.
    addDisposable(configuration.relay
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onNext = { setViewData(it) }))
  }

  fun showTimePicker(configuration: SubViewConfiguration<StartStopSubViewData, StartStopSubViewDataToDisplay>, type: Type) {

    // The relay may not hold a value yet, so the cast is nullable and both current times can be
    // null.
    val currentStartTime = (configuration.relay.value as StartStopSubViewData?)?.startTime
    val currentStopTime = (configuration.relay.value as StartStopSubViewData?)?.stopTime

    // in START Type dialog we set startTime or default reference time
    val defaultHour: Int
    val defaultMinute: Int
    if (type == Type.START) {
      if (currentStartTime == null) {
        val now = Calendar.getInstance()
        // Calendar rolls the day over, so at 23:58 the default becomes 00:03.
        now.add(Calendar.MINUTE, 5) // referenceTime automatically computed : 5 minutes in advance, can be adjusted if needed
        defaultHour = now.get(Calendar.HOUR_OF_DAY)
        defaultMinute = now.get(Calendar.MINUTE)
      } else {
        defaultHour = currentStartTime.hours
        defaultMinute = currentStartTime.minutes
      }
      // in Stop Type dialog we set stopTime or startTime + 1 minute
    } else {
      // Defaults the stop time to one minute after the start time, wrapping past midnight. For
      // example, 10:59 gives 11:00 and 23:59 gives 00:00.
      val referenceTime = currentStartTime?.let {
        var startHour = it.hours
        var startMinute = it.minutes + 1
        if (startMinute == 60) {
          startHour = (startHour + 1) % 24
          startMinute = 0
        }
        ScheduleTime(startHour, startMinute)
      }
      // The order of precedence is the existing stop time, then start plus one minute, then 00:00
      // when neither time is set.
      defaultHour = currentStopTime?.hours ?: referenceTime?.hours ?: 0
      defaultMinute = currentStopTime?.minutes ?: referenceTime?.minutes ?: 0
    }

    // The final true selects the 24-hour clock, matching the hour range of 0 to 23 used above.
    val dialog = TimePickerDialog(context,
        R.style.GSDialogTheme_DatePicker, TimePickerListener(ScheduleTimeUpdater(this, configuration, type)), defaultHour, defaultMinute, true)
    dialog.show()
  }

  private fun setViewData(data: StartStopSubViewData) {
    // Primary updates
    binding.startTimer.setValueText(data.startTime.formatScheduleTime(context))
    // Either time may be null here because the extension is called on a nullable receiver.
    binding.stopTimer.setValueText(data.stopTime.formatScheduleTime(context))

    // Secondary updates
    updateStartExplanation()
    // The stop explanation changes only when both times are set; otherwise it keeps its previous
    // text.
    if (data.stopTime != null && data.startTime != null) {
      val duration = ScheduleTimeHelper.computeDuration(data.startTime!!, data.stopTime!!)
      val durationText = ScheduleTimeDisplayHelper.formatDuration(data.startTime!!, data.stopTime!!)
      // When the computed duration has no positive hours and no positive minutes, the initial stop
      // explanation is restored instead of showing a duration.
      if (duration.hours <= 0 && duration.minutes <= 0) {
        binding.stopTimer.binding.explanation.text = context.getString(R.string.scheduling_configuration_startstop_stop_initial_explanation)
      } else {
        binding.stopTimer.binding.explanation.text = context.getString(R.string.scheduling_configuration_startstop_stop_explanation, durationText)
      }
    }
  }

  /**
   * Nothing changes until the relay holds data with a start time. With no selected days, the
   * initial explanation is shown. Otherwise the text names the next day the start time will occur.
   */
  fun updateStartExplanation() {
    (configuration.relay.value as StartStopSubViewData?)?.let {
      it.startTime?.let { startTime ->
        val startTimeText = if (selectedDays.isEmpty()) {
          context.getString(R.string.scheduling_configuration_startstop_start_initial_explanation)
        } else {
          // Sort days to ease computation
          val sortedDays = selectedDays.map { day -> day.dayNumber }
              .toSet()
              .sorted()
          // selectedDays is not empty, so we assume there is a first day
          var nextUpcomingTime: String? = null
          // Day numbers ranges from 1 to 7
          val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
          // The day numbers are compared with Calendar.DAY_OF_WEEK, which runs from Sunday as 1 to
          // Saturday as 7. For example, with today as 4 and days {2, 6}, day 2 is skipped and day
          // 6 yields the not-today text. With days {2, 4} and today's start already passed, the
          // loop ends without a result.
          for (day in sortedDays) {
            if (today > day) {
              continue
            }
            // Because the days are sorted, the first day after today is the nearest one this week.
            if (today < day) { // Selected day is later this week
              nextUpcomingTime = context.getString(R.string.scheduling_configuration_startstop_start_explanation_not_today,
                  SchedulingDay.fromDayNumber(day).longDayDisplayName,
                  startTime.formatScheduleTime(context))
              break
            }
            // Today is a selected day
            // If the start time is still ahead today, start today, else look for an upcoming day
            if (startTime.isAfterNow()) {
              // Takes the current hour and minute so the text shows the time left until the start.
              val now = Calendar.getInstance()
              nextUpcomingTime = context.getString(R.string.scheduling_configuration_startstop_start_explanation_today,
                  ScheduleTimeDisplayHelper.formatDuration(
                      ScheduleTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)), startTime))
              break
            }
          }
          // This is reached when every selected day is before today, or when today is the last
          // match and its start has passed. The lowest day number is then used as next week's
          // start.
          if (nextUpcomingTime == null) {
            // If none, start on the first selected day of next week
            nextUpcomingTime = context.getString(R.string.scheduling_configuration_startstop_start_explanation_not_today,
                SchedulingDay.fromDayNumber(sortedDays.first()).longDayDisplayName,
                startTime.formatScheduleTime(context))
          }
          nextUpcomingTime
        }
        binding.startTimer.binding.explanation.text = startTimeText
      }
    }
  }

  /**
   * Content is hidden while loading and shown otherwise.
   */
  override fun setLoading(isLoading: Boolean) {
    if (!isLoading) {
      binding.startTimer.binding.content.visibility = View.VISIBLE
      binding.stopTimer.binding.content.visibility = View.VISIBLE
    } else {
      binding.startTimer.binding.content.visibility = View.GONE
      binding.stopTimer.binding.content.visibility = View.GONE
    }
  }

  /**
   * Tells showTimePicker which defaults to compute and which time ScheduleTimeUpdater receives.
   */
  enum class Type {
    START, STOP
  }
}
