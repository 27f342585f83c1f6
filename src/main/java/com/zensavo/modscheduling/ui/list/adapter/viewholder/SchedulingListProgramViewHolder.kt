/*
 * Binds one scheduled program row: recurrence label, name, time summary, icon and an enabling
 * switch. Switch toggles are published as SchedulingListProgramCheckData into the item's own
 * BehaviorRelay, and tapping the row calls the listener with the whole item. Each bind adds a
 * switch subscription to disposables. recycle clears them, so a reused holder stops reporting for
 * its previous item.
 */
package com.zensavo.modscheduling.ui.list.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.zensavo.modcore.iot.scheduling.model.sortAndFormat
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import com.zensavo.modscheduling.extension.formatScheduleTime
import com.zensavo.modscheduling.ui.list.adapter.model.SchedulingListProgramAdapterData
import com.jakewharton.rxbinding3.widget.checkedChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale

class SchedulingListProgramViewHolder(view: View) : AbsRecyclerViewHolder<SchedulingListProgramAdapterData, SchedulingListProgramAdapterData>(view) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val recurrenceView: TextView = view.findViewById(R.id.recurrence)
    val programNameView: TextView = view.findViewById(R.id.programName)
    val timeExplanationView: TextView = view.findViewById(R.id.timeExplanation)
    val iconView: ImageView = view.findViewById(R.id.icon)
    val enablingSwitch: SwitchCompat = view.findViewById(R.id.enablingSwitch)

    /**
     * Holds the switch subscriptions from bind until recycle clears them.
     */
    val disposables = CompositeDisposable()

    override fun bind(item: SchedulingListProgramAdapterData, listener: OnViewHolderSelectedItemChangeListener<SchedulingListProgramAdapterData>) {

        val context = itemView.context

        // Recurrence
        if (item.daysOfWeek.size == SchedulingDay.values().size - 1) {
            // Everyday is chosen when the set has one fewer day than SchedulingDay has values. For
            // example, with eight values, a set of seven days is shown as everyday.
            recurrenceView.text = itemView.context.getString(R.string.scheduling_list_recurrence_everyday)
        } else if (item.daysOfWeek.isEmpty()) {
            // An empty day set is a one-off run. It reads today if startTime is still ahead of
            // now, otherwise tomorrow.
            if (item.startTime.isAfterNow()) {
                recurrenceView.text = itemView.context.getString(R.string.scheduling_list_recurrence_today)
            } else {
                recurrenceView.text = itemView.context.getString(R.string.scheduling_list_recurrence_tomorrow)
            }
        } else {
            // Any other day set is shown as the sorted, formatted days in upper case.
            val sortAndFormat = item.daysOfWeek.sortAndFormat()
            recurrenceView.text = sortAndFormat.uppercase(Locale.getDefault())
        }

        // Scheduled program title
        programNameView.text = item.name

        // Time explanation
        item.stopTime?.let { stopTime ->
            timeExplanationView.text = context.getString(R.string.scheduling_list_time_summary,
                    item.startTime.formatScheduleTime(context),
                    stopTime.formatScheduleTime(context))
        } ?: kotlin.run {
            // Without a stop time, only the start time is shown instead of the start/stop summary.
            timeExplanationView.text = item.startTime.formatScheduleTime(context)
        }

        // Program icon
        iconView.setImageResource(item.imageResourceId)

        // Enabling switch button; the initial checked state is skipped
        enablingSwitch.isChecked = item.enabled
        // checkedChanges emits the current state when subscribed, so skip(1) drops that value.
        // Setting isChecked above, before subscribing, keeps the bound state from being reported
        // as a user toggle.
        val rxSwitch = enablingSwitch.checkedChanges().skip(1).observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { it.printStackTrace() }, onNext = { isChecked ->
                    item.relay.accept(SchedulingListProgramCheckData(isChecked, item.id))
                })
        // Keeping the subscription lets recycle stop it. Otherwise a reused holder would still
        // push toggles for an item it no longer shows.
        disposables.add(rxSwitch)

        // Tapping anywhere on the row reports the item.
        itemView.setOnClickListener { listener.onSelectedItemChanged(item) }
    }

    /**
     * Ends every switch subscription added since the last clear; the CompositeDisposable stays
     * usable for the next bind.
     */
    override fun recycle() {
        disposables.clear()
    }

    /**
     * Payload pushed into the item's relay on each user toggle, naming the schedule and its new
     * enabled state.
     */
    data class SchedulingListProgramCheckData(val isChecked: Boolean, val scheduleId: String)
}
