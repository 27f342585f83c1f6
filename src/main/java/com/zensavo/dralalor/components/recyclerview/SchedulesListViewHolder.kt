/*
 * Binds one schedule row in a RecyclerView. It builds a small, non-interactive polygon map with a
 * cleaning zone layer, looks up the row's text, icon, switch and progress views, and reports
 * switch toggles. The schedule field must be set before the switch listener fires, because
 * onCheckedChanged reads its id. A toggle shows the progress bar in place of the switch and calls
 * the enable or disable action. No code in this class hides the progress bar or shows the switch
 * again.
 */
package com.zensavo.dralalor.components.recyclerview

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.map.permanent.zone.component.CleaningZoneMapComponent
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.interfaces.ScheduleListActionsInterface
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils

/**
 * Row for one schedule; the checked listener hands enable or disable to the list's actions.
 */
class SchedulesListViewHolder(
    val context: Context,
    itemView: View,
    val onScheduleListAction: ScheduleListActionsInterface
) : RecyclerView.ViewHolder(itemView), CompoundButton.OnCheckedChangeListener {

    /**
     * Must be assigned before any switch toggle, because reading it uninitialized throws
     * UninitializedPropertyAccessException.
     */
    lateinit var schedule: LocalScheduleTask

    /**
     * Makes the preview static: rotation is reset, gestures are off, and the tile layer is removed
     * so only polygons draw, then the map is recentered.
     */
    val mapViewContainer: PolygonMapViewContainer = PolygonMapViewContainer(itemView.context, true).apply {
        resetAngle()
        disableGesture()
        polygonMapView.removeDrawingInterface(polygonMapView.tileMapComponent)
        recenterMap()
    }
    val cleaningZoneMapComponent = CleaningZoneMapComponent(context)
    val noMapIcon: ImageView = itemView.findViewById(R.id.iv_item_schedule_no_map)
    val frequencyText: TextView = itemView.findViewById(R.id.tv_item_schedule_frequency)
    val timeText: TextView = itemView.findViewById(R.id.tv_item_schedule_time)
    val roomNamesText: TextView = itemView.findViewById(R.id.tv_item_schedule_room_names)
    val reminderIcon: ImageView = itemView.findViewById(R.id.iv_item_schedule_reminder)
    val enabledSwitch: SwitchCompat = itemView.findViewById(R.id.switch_item_schedules_enabled)
    val enabledProgressBar: ProgressBar = itemView.findViewById(R.id.pb_item_schedules_enabled)
    init {
        val mapContainer: FrameLayout = itemView.findViewById(R.id.fl_item_schedule_mapview_container)
        // Set the reminder icon color
        reminderIcon.setColorFilter(CharteUtils.resolveThemeAttrData(context, R.attr.gs_content_color_main))
        // The cleaning zone layer is attached to the map before the map container is placed into
        // the row layout.
        mapViewContainer.addDrawingInterface(cleaningZoneMapComponent)
        mapContainer.addView(mapViewContainer)
    }

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Swapping the switch for the progress bar shows that the request is running, and an
        // INVISIBLE switch receives no further taps.
        enabledProgressBar.visibility = View.VISIBLE
        enabledSwitch.visibility = View.INVISIBLE

        if (isChecked) {
            onScheduleListAction.onScheduleEnabled(schedule.id)
        } else {
            onScheduleListAction.onScheduleDisabled(schedule.id)
        }
    }
}
