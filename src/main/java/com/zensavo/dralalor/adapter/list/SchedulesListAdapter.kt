/*
 * Binds cleaning schedules to list rows. Row count and positions come from schedules alone, while
 * maps is only searched, by mapId, to find each row's map preview. Each bind fills the day text,
 * time, reminder icon, toggle switch, room names and map preview. Both lists are internal vars
 * filled from outside, so they should be set before the list binds. A schedule without a matching
 * map shows the no-map icon instead of a preview.
 */
package com.zensavo.dralalor.adapter.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.beans.localenum.LocalCleaningMode
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.components.recyclerview.SchedulesListViewHolder
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.interfaces.ScheduleListActionsInterface
import com.zensavo.aspitefal.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Adapter used to display cleaning schedules.
 */
class SchedulesListAdapter(
        private val context: Context,
        private val actionListener: ScheduleListActionsInterface) :
        RecyclerView.Adapter<SchedulesListViewHolder>() {
    /**
     * Index source for getItemCount and onBindViewHolder, so every bound position must be within
     * its size.
     */
    internal var schedules : MutableList<LocalScheduleTask> = mutableListOf()
    /**
     * Looked up by mapId only; its order and size don't affect the rows.
     */
    internal var maps : MutableList<PolygonGlobalMap> = mutableListOf()

    override fun onBindViewHolder(holder: SchedulesListViewHolder, position: Int) {
        val itemHolder = holder
        val schedule = schedules[position]
        // Null when no map shares the schedule's mapId; with several matches the first in the list
        // is used.
        val map = maps.firstOrNull { it.mapId == schedule.localTask.mapId }
        itemHolder.schedule = schedule

        // Pattern uses the 24-hour clock, so hour 9, minute 5 prints "09:05".
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        val calendar = Calendar.getInstance()

        // Text part, about day of week and hour
        val strBuf = StringBuilder()
        val daysOfWeek = itemHolder.schedule.daysOfWeek
        // Only the count of entries is checked here.
        if(daysOfWeek.size == 7){
            strBuf.append(itemHolder.context.getString(R.string.schedule_cell_all_days_label_title))
        } else {
            // Day numbers map 1 to Monday through 7 to Sunday. Each label gets its first letter
            // uppercased and the rest lowercased, then a space, so a label "MONDAY" adds "Monday "
            // and the text keeps a trailing space.
            daysOfWeek.indices.forEach {
                var currentDay = ""
                when(daysOfWeek[it]) {
                    1 -> currentDay = itemHolder.context.getString(R.string.schedule_cell_monday_label_title)
                    2 -> currentDay = itemHolder.context.getString(R.string.schedule_cell_tuesday_label_title)
                    3 -> currentDay = itemHolder.context.getString(R.string.schedule_cell_wednesday_label_title)
                    4 -> currentDay = itemHolder.context.getString(R.string.schedule_cell_thursday_label_title)
                    5 -> currentDay = itemHolder.context.getString(R.string.schedule_cell_friday_label_title)
                    6 -> currentDay = itemHolder.context.getString(R.string.schedule_cell_saturday_label_title)
                    7 -> currentDay = itemHolder.context.getString(R.string.schedule_cell_sunday_label_title)
                }
                strBuf.append(currentDay.substring(0,1).uppercase(Locale.getDefault()))
                        .append(currentDay.substring(1).lowercase(Locale.getDefault()))
                        .append(" ")
            }
        }

        itemHolder.frequencyText.text = strBuf.toString()

        // Only hour and minute are replaced on today's calendar; the date part never reaches the
        // text because the pattern shows just HH:mm.
        calendar.set(Calendar.HOUR_OF_DAY, schedule.hour)
        calendar.set(Calendar.MINUTE, schedule.minute)
        itemHolder.timeText.text = format.format(calendar.time)
        itemHolder.reminderIcon.visibility = if(schedule.reminderEnabled) View.VISIBLE else View.GONE

        // The holder itself listens to the toggle
        itemHolder.enabledSwitch.setOnCheckedChangeListener(null)

        // The listener was detached on the line above so this programmatic set doesn't fire the
        // holder's callback for a recycled row's old schedule; it is reattached right after.
        itemHolder.enabledSwitch.isChecked = schedule.enabled
        itemHolder.enabledSwitch.setOnCheckedChangeListener(itemHolder)
        // Switch and progress bar are reset on every bind because holders are reused between rows.
        itemHolder.enabledSwitch.visibility = View.VISIBLE
        itemHolder.enabledProgressBar.visibility = View.GONE

        // Room names appear only in CLEAN_MAP mode; null or empty names fall back to the
        // no-room-selected label.
        if(schedule.localTask.localCleaningMode == LocalCleaningMode.CLEANING_MODE_CLEAN_MAP) {
            itemHolder.roomNamesText.visibility = View.VISIBLE
            itemHolder.roomNamesText.text = if(schedule.localTask.roomNames.isNullOrEmpty())
                itemHolder.context.getString(R.string.map_no_room_selected_label_android) else schedule.localTask.roomNames
        } else {
            itemHolder.roomNamesText.visibility = View.GONE
        }

        // Refresh map in schedule item
        val mapId = schedule.localTask.mapId
        if(map != null) {
            itemHolder.mapViewContainer.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the icon's layout space while the map is shown.
            itemHolder.noMapIcon.visibility = View.INVISIBLE
            //  init map
            PolygonMapViewContainer.loadMapById(itemHolder.mapViewContainer, mapId)
            itemHolder.mapViewContainer.scheduleRefresh()
            // Cleaning-zone rooms are narrowed to those whose roomId is in the schedule; zones 1,
            // 2, 3 with roomIds [2, 5] select only room 2.
            val listCleaningZone = map.getRoomsByState(RoomState.CLEANING_ZONE)
            val listCleaningZoneSelected = ArrayList<Room>()
            listCleaningZone
                    .filter {
                        // Keep only the rooms selected in the schedule
                        schedule.localTask.roomIds.contains(it.roomId)
                    }
                    .forEach {
                        listCleaningZoneSelected.add(it)
                    }
            val listSelectedRoomIds = listCleaningZoneSelected.map { it.roomId }
            itemHolder.cleaningZoneMapComponent.setSelectedRoomIds(listSelectedRoomIds)
            // The schedule is passed as the task so room rendering can reflect this schedule.
            val factory = PolygonMapRoomComponentRenderingFactory(itemHolder.context, false, false, task = schedule)
            itemHolder.mapViewContainer.setRoomRenderingFactory(factory)
        } else {
            itemHolder.mapViewContainer.visibility = View.INVISIBLE
            itemHolder.noMapIcon.visibility = View.VISIBLE
        }
    }

    override fun getItemCount() = schedules.size


    /**
     * Every viewType inflates the same layout, and each holder receives the adapter's context and
     * action listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchedulesListViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_program_list, parent, false)
        return SchedulesListViewHolder(context, view, actionListener)
    }

}
