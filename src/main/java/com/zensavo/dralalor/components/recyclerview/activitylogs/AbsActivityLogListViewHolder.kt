/*
 * Gives shared binding to activity log rows. Subclasses assign the four lateinit views before bind
 * runs. bind then shows the main layout, sets the HH:mm time, and picks the background and label
 * color from the log type and isRecent. isRecent must be set before bind, because both choices
 * read it. Only NORMAL logs look different when recent, while ERROR and HISTORY do not.
 */
package com.zensavo.dralalor.components.recyclerview.activitylogs

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.zensavo.dralalor.beans.ActivityLog
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import java.text.SimpleDateFormat
import java.util.Locale

abstract class AbsActivityLogListViewHolder(itemView: View) : ClickableViewHolder(itemView) {
    lateinit var mainLayout: RelativeLayout
    lateinit var messageLayout: RelativeLayout
    lateinit var timeText: TextView
    lateinit var labelText: TextView
    var isRecent = false

    val context: Context
        get() = itemView.context

    override fun bind(inputObject: Any, listener: ClickableViewHolder.OnItemClickListener?) {
        super.bind(inputObject, listener)

        val activityLog = inputObject as ActivityLog
        val context = itemView.context

        mainLayout.visibility = View.VISIBLE
        messageLayout.elevation = MESSAGE_LOG_ELEVATION

        // Set the time label text
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Shows the 24-hour time in the device locale, for example 14:05; the date part is
        // dropped.
        timeText.text = sdf.format(activityLog.robotDate.time)

        // Define background based on the activity log type
        val background: Int = when (activityLog.type) {
            ActivityLog.ActivityLogType.ERROR -> R.drawable.background_item_activity_log_error
            ActivityLog.ActivityLogType.HISTORY -> R.drawable.background_item_activity_log_history
            ActivityLog.ActivityLogType.NORMAL -> if (isRecent) R.drawable.background_item_activity_log else R.drawable.background_item_activity_log_old
        }
        messageLayout.setBackgroundResource(background)

        // The label is reverse-colored on error and history backgrounds and on recent normal ones,
        // and dark only on older normal logs.
        val color: Int = when (activityLog.type) {
            ActivityLog.ActivityLogType.ERROR, ActivityLog.ActivityLogType.HISTORY -> R.attr.gs_content_color_reverse
            ActivityLog.ActivityLogType.NORMAL -> if (isRecent) R.attr.gs_content_color_reverse else R.attr.gs_content_color_dark
        }

        labelText.setTextColor(CharteUtils.resolveThemeAttrData(context, color))
    }

    companion object {
        /**
         * Passed straight to setElevation, which takes pixels, so this value is not scaled by
         * screen density.
         */
        private const val MESSAGE_LOG_ELEVATION = 10f
    }
}
