/*
 * Shows the weekday buttons for choosing the days a schedule repeats on, with a summary line below
 * them. bindValues takes the initial data, marks the matching buttons and fills selectedDays.
 * bind, after the base bind, subscribes to each button's clicks. Each click flips the button,
 * updates selectedDays, rewrites the summary and pushes a new snapshot to the configuration relay.
 * selectedDays is the state shared by the summary and the click handlers.
 */
package com.zensavo.modscheduling.ui.configuration.recurrence

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatButton

import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.zensavo.modcore.iot.scheduling.model.sortAndFormat
import com.zensavo.modscheduling.databinding.ViewRecurrenceBinding
import com.zensavo.modscheduling.ui.configuration.core.view.AbsSchedulingConfigurationView
import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfiguration
import com.zensavo.modscheduling.ui.configuration.recurrence.model.RecurrenceSubViewData
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import java.util.Locale

class RecurrenceSubView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsSchedulingConfigurationView<RecurrenceSubViewData, Unit>(context, attrs, 0) {

    /**
     * Inflated and attached while the property initializers run, so the buttons exist by the time
     * the init block labels them.
     */
    val binding: ViewRecurrenceBinding = ViewRecurrenceBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Insertion-ordered, so in the single-day case updateSummary's first() is the only entry; the
     * multi-day text goes through sortAndFormat.
     */
    val selectedDays: LinkedHashSet<SchedulingDay> = linkedSetOf()

    /**
     * Copied from the bound data in bindValues and sent back unchanged in every snapshot the click
     * handlers emit.
     */
    var noRepeatAvailable = false

    init {
        // The click handler maps a button back to its day by comparing this same text, so each
        // label must match exactly one day's short name.
        SchedulingDay.values().forEach { day -> getDayButton(day)?.let { button -> button.text = day.shortDayDisplayName } }
    }

    fun updateSummary() {
        when {
            selectedDays.isEmpty() -> {
                binding.explanation.text = context.getString(R.string.scheduling_configuration_recurrence_no_repeat)
            }
            selectedDays.size == 1 -> {
                val day = selectedDays.first()
                binding.explanation.text = context.getString(
                    R.string.scheduling_configuration_recurrence_every_selected_day,
                    day.longDayDisplayName.lowercase(Locale.getDefault())
                )
            }
            // Triggers when the selected count is one below the number of SchedulingDay values;
            // with N values, N-1 selected days show the everyday text.
            selectedDays.size == SchedulingDay.values().size - 1 -> {
                binding.explanation.text = context.getString(R.string.scheduling_configuration_recurrence_everyday)
            }
            else -> {
                binding.explanation.text = selectedDays.sortAndFormat()
            }
        }
    }

    override fun setLoading(loading: Boolean) {
        // When not loading, the warning is set to GONE, so it takes no layout space.
        binding.errorWarning.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun bindValues(initialValue: RecurrenceSubViewData, configuration: Unit?) {
        noRepeatAvailable = initialValue.isRecurrenceNoRepeatAvailable

        // Adds to whatever selectedDays already holds; days for which getDayButton returns null
        // are neither marked nor added.
        initialValue.schedulingDays.forEach { schedulingDay ->
            getDayButton(schedulingDay)?.apply {
                isSelected = true
                selectedDays.add(schedulingDay)
            }
        }

        updateSummary()
    }

    override fun bind(configuration: SubViewConfiguration<RecurrenceSubViewData, Unit>) {
        super.bind(configuration)

        val buttons = listOf(binding.monday, binding.tuesday, binding.wednesday, binding.thursday, binding.friday, binding.saturday, binding.sunday)

        for (button in buttons) {
            addDisposable(
                button.clicks()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy {
                        // The new state is the inverse of the current one; for example, a selected
                        // Monday button becomes unselected and Monday leaves the set.
                        val checked = !button.isSelected
                        button.isSelected = checked
                        // When a button is cleared, its label is wrapped in the not-selected
                        // string, so screen readers announce the state.
                        button.contentDescription = if (checked) button.text else context.getString(R.string.voocs_voice_over_button_not_selected, button.text)
                        // first() throws if no day's short name matches the button text, which is
                        // why the labels from init are needed.
                        SchedulingDay.values().first { day -> day.shortDayDisplayName.contentEquals(button.text) }.let { day ->
                            if (checked) {
                                selectedDays.add(day)
                            } else {
                                selectedDays.remove(day)
                            }
                        }
                        updateSummary()
                        // Reports the days after every toggle, whether it selected or cleared a day.
                        configuration.relay.accept(RecurrenceSubViewData(selectedDays.toSet(), noRepeatAvailable))
                    }
            )
        }
    }

    /**
     * Returns null for any SchedulingDay value other than the seven listed days; callers skip
     * those values.
     */
    fun getDayButton(schedulingDay: SchedulingDay): AppCompatButton? = binding.run {
        when (schedulingDay) {
            SchedulingDay.MON -> monday
            SchedulingDay.TUE -> tuesday
            SchedulingDay.WED -> wednesday
            SchedulingDay.THU -> thursday
            SchedulingDay.FRI -> friday
            SchedulingDay.SAT -> saturday
            SchedulingDay.SUN -> sunday
            else -> null
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
