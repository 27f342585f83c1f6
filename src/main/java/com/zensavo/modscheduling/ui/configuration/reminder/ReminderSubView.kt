/*
 * Renders and edits the reminder held in the configuration's relay. The relay is the shared state:
 * every Reminder it emits is redrawn by bindValues, and each user action (the switch, the day
 * choice, the time picker) changes or replaces that reminder and pushes it back into the relay.
 * The switch handler, onItemSelected and openTimePicker all read the relay, so bind must have run
 * before the user can interact. Whether the whole block shows depends on the showBlock flag in the
 * display data from the initial value relay.
 */
package com.zensavo.modscheduling.ui.configuration.reminder

import android.app.TimePickerDialog
import com.zensavo.modcore.iot.scheduling.model.ScheduleTime
import timber.log.Timber
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.scheduling.model.Reminder
import com.zensavo.modscheduling.databinding.ViewReminderBinding
import com.zensavo.modscheduling.extension.formatScheduleTime
import com.zensavo.modscheduling.ui.configuration.core.view.AbsSchedulingConfigurationView
import com.zensavo.modscheduling.ui.configuration.core.view.choicelist.SchedulingChoiceListView
import com.zensavo.modscheduling.ui.configuration.core.view.choicelist.model.SchedulingChoiceAdapterData
import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfiguration
import com.zensavo.modscheduling.ui.configuration.reminder.model.ReminderSubViewDataToDisplay
import com.jakewharton.rxbinding3.widget.checkedChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

private const val DEFAULT_FLAG = 0

class ReminderSubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsSchedulingConfigurationView<Reminder, ReminderSubViewDataToDisplay>(
    context,
    attrs,
    0
),
    SchedulingChoiceListView.SchedulingChoiceListItemSelectionListener {

    private val binding: ViewReminderBinding

    init {
        // The layout is inflated without attaching and then added by hand, so the binding is built
        // on the inflated root rather than on this view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_reminder, this, false)
        addView(view)
        binding = ViewReminderBinding.bind(view)
    }

    /**
     * Called by the choice list that the switch handler configures, with this view as the
     * listener. Any id other than PREVIOUS_DAY sets dayBefore to false. The current reminder is
     * changed in place and sent again, so the relay subscription redraws it. When the relay holds
     * no value, nothing happens.
     */
    override fun onItemSelected(selectedItem: SchedulingChoiceAdapterData) {
        val previousDay = selectedItem.id == SchedulingChoiceAdapterDataTypes.PREVIOUS_DAY.id
        (configuration.relay.value)?.let {
            it.dayBefore = previousDay
            configuration.relay.accept(it)
        }
    }

    override fun setLoading(loading: Boolean) {
        binding.errorGroup.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * A null display, or showBlock false, hides the whole view and leaves the fields as they were.
     * If this sets isChecked to a new value, the switch subscription in bind also sees the change,
     * because skipInitialValue drops only its first emission.
     */
    override fun bindValues(initialValue: Reminder, display: ReminderSubViewDataToDisplay?) {
        if (display?.showBlock == true) {
            val enabled = initialValue.enabled
            binding.toggleSwitch.isChecked = enabled
            binding.reminderGroup.visibility = if (enabled) View.VISIBLE else View.GONE

            val time = initialValue.time
            binding.remindingTimeValue.text = time.formatScheduleTime(context)

            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    override fun bind(configuration: SubViewConfiguration<Reminder, ReminderSubViewDataToDisplay>) {
        super.bind(configuration)

        // Value
        addDisposable(
            configuration.relay
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { res ->
                        (res as? Reminder)?.let {
                            // Display data comes from the latest initial value, not from the
                            // emitted reminder. Every emission is therefore redrawn with the same
                            // showBlock setting until the initial value relay changes.
                            bindValues(it, this.configuration.initialValueRelay.value?.dataToDisplay)
                        }
                            ?: run {
                                Timber.w("onNext (relay): value isn't a reminder: $res")
                            }
                    }
                )
        )

        // Toggle reminding
        addDisposable(
            binding.toggleSwitch.checkedChanges()
                .skipInitialValue()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it, "onError (switch): Something went wrong while changing the toggle switch") },
                    onNext = { isToggled ->
                        val current = this.configuration.relay.value
                        val reminding =
                            if (isToggled && current != null) {
                                // set reminding at true and return the same reminder
                                current.also { reminder ->
                                    reminder.enabled = isToggled
                                }
                            } else {
                                // Switching off, or switching on with no current reminder, emits a
                                // new Reminder() instead of the old object. The previous day and
                                // time are not kept.
                                Reminder()
                            }
                        this.configuration.relay.accept(reminding)

                        if (isToggled) {
                            binding.reminderGroup.visibility = View.VISIBLE

                            // Manage the view with the choice list values
                            val sameDay = SchedulingChoiceAdapterData(
                                id = SchedulingChoiceAdapterDataTypes.SAME_DAY.id,
                                name = context.getString(R.string.scheduling_configuration_reminder_same_day)
                            )
                            val previousDay = SchedulingChoiceAdapterData(
                                id = SchedulingChoiceAdapterDataTypes.PREVIOUS_DAY.id,
                                name = context.getString(R.string.scheduling_configuration_reminder_previous_day)
                            )

                            // Update the selected choice (if known) or set default value ("sameday")
                            val choices = listOf(sameDay, previousDay)
                            // This reads the relay after the accept above, so it sees the reminder
                            // just emitted. dayBefore true preselects PREVIOUS_DAY, while false or
                            // null falls back to SAME_DAY.
                            val currentChoice = when ((configuration.relay.value)?.dayBefore) {
                                true -> previousDay
                                else -> sameDay
                            }
                            binding.choices.configure(choices, currentChoice, this, null)
                        } else {
                            binding.reminderGroup.visibility = View.GONE
                        }
                    }
                )
        )

        // Definition of the time
        binding.remindingTimeContainer.setOnClickListener {
            openTimePicker()
        }
    }

    /**
     * Opens a 24-hour picker on the reminder's time (midnight when it has none); the picked time is
     * set on the current reminder, which the relay then carries again.
     */
    private fun openTimePicker() {
        val time = configuration.relay.value?.time
        TimePickerDialog(context, R.style.GSDialogTheme_DatePicker, { _, hours, minutes ->
            configuration.relay.value?.let {
                // The picked time is written only if a reminder is current when the dialog
                // returns. Otherwise the choice is dropped.
                it.time = ScheduleTime(hours, minutes)
                configuration.relay.accept(it)
            }
        }, time?.hours ?: 0, time?.minutes ?: 0, true).show()
    }

    /**
     * Each id equals its constant's name. onItemSelected compares these ids with the id of the
     * selected SchedulingChoiceAdapterData.
     */
    enum class SchedulingChoiceAdapterDataTypes(val id: String) {
        SAME_DAY("SAME_DAY"),
        PREVIOUS_DAY("PREVIOUS_DAY")
    }
}
