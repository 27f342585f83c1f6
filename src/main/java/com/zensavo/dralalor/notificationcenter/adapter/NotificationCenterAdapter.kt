/*
 * Binds NotificationCenterAdapterItem rows into inflated notification views: text and icon tint,
 * title, a relative or absolute date, an optional image strip, description, an optional action
 * button and a background flag. ListAdapter diffs each submitted list with DIFF_CALLBACK, matching
 * rows by id and rebinding when any field differs. A tap on the action button sends the bound
 * item's id to the listener given to the constructor. When a row has images, each bind builds its
 * own NotificationCenterImageAdapter for the nested list.
 */
package com.zensavo.dralalor.notificationcenter.adapter

import android.text.format.DateUtils as AndroidDateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zensavo.dralalor.databinding.ItemNotificationCenterBinding
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import java.util.Date
import net.danlew.android.joda.DateUtils
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Interval
import org.joda.time.Minutes
import org.joda.time.Seconds
import org.joda.time.Weeks

/**
 * listener receives the id of the item whose action button was tapped.
 */
internal class NotificationCenterAdapter(private val listener: (Int) -> Unit) :
    ListAdapter<NotificationCenterAdapterItem, NotificationCenterViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationCenterViewHolder {
        val binding = ItemNotificationCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationCenterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationCenterViewHolder, position: Int) {
        val item = getItem(position)
        // The same theme attribute tints the title, the date and the icon, so new items use the
        // main color and all others use the light one.
        val colorResource = if (item.isNew) {
            R.attr.gs_content_color_main
        } else {
            R.attr.gs_content_color_light
        }
        holder.binding.run {
            val tintColor = CharteUtils.resolveThemeAttrData(root.context, colorResource)
            tvNotificationCenterItemTitle.setTextColor(tintColor)
            tvNotificationCenterItemDate.setTextColor(tintColor)
            tvNotificationCenterItemTitle.setText(item.titleResId)
            ivNotificationCenterItemIcon.setImageDrawable(
                CharteUtils.getTintedDrawable(root.context, item.iconResId, colorResource)
            )
            // This indicator is shown only for items flagged as new.
            ivNotificationCenterItemAlreadySeen.visibility = if (item.isNew) View.VISIBLE else View.GONE

            // Relative text such as "5 minutes ago" within a week, the plain date after that
            val context = root.context
            // The Calendar's millis are copied into a DateTime in the default zone, and the zone
            // of now is taken from it.
            val time = DateTime(Date().apply { this.time = item.date.timeInMillis })
            // Millis are cut off so the interval counts whole units
            val now = DateTime.now(time.zone).withMillisOfSecond(0)
            val dateTime = DateTime(time).withMillisOfSecond(0)
            val isFuture = now.isBefore(dateTime)
            // A Joda Interval may not end before it starts, so the earlier of the two instants
            // always goes first, whichever direction the time lies.
            val interval = if (isFuture) Interval(now, dateTime) else Interval(dateTime, now)
            // Buckets are tried in order: seconds under a minute, minutes under an hour, hours
            // under a day, days under a week. For example, 90 minutes ago gives 90 minutes and 1
            // hour, but 0 days, so the hours branch runs with a count of 1.
            val relativeDate = when {
                Minutes.minutesIn(interval).isLessThan(Minutes.ONE) -> {
                    val count = Seconds.secondsIn(interval).seconds.toLong()
                    val resId = if (isFuture) {
                        R.plurals.joda_time_android_in_num_seconds
                    } else {
                        R.plurals.joda_time_android_num_seconds_ago
                    }
                    // count serves both as the plural quantity and as the format argument; equal
                    // instants give 0 seconds.
                    String.format(context.resources.getQuantityString(resId, count.toInt()), count)
                }
                Hours.hoursIn(interval).isLessThan(Hours.ONE) -> {
                    val count = Minutes.minutesIn(interval).minutes.toLong()
                    val resId = if (isFuture) {
                        R.plurals.joda_time_android_in_num_minutes
                    } else {
                        R.plurals.joda_time_android_num_minutes_ago
                    }
                    String.format(context.resources.getQuantityString(resId, count.toInt()), count)
                }
                Days.daysIn(interval).isLessThan(Days.ONE) -> {
                    val count = Hours.hoursIn(interval).hours.toLong()
                    val resId = if (isFuture) {
                        R.plurals.joda_time_android_in_num_hours
                    } else {
                        R.plurals.joda_time_android_num_hours_ago
                    }
                    String.format(context.resources.getQuantityString(resId, count.toInt()), count)
                }
                Weeks.weeksIn(interval).isLessThan(Weeks.ONE) -> {
                    val count = Days.daysIn(interval).days.toLong()
                    val resId = if (isFuture) {
                        R.plurals.joda_time_android_in_num_days
                    } else {
                        R.plurals.joda_time_android_num_days_ago
                    }
                    String.format(context.resources.getQuantityString(resId, count.toInt()), count)
                }
                else -> DateUtils.formatDateRange(
                    context,
                    time,
                    time,
                    AndroidDateUtils.FORMAT_SHOW_DATE or AndroidDateUtils.FORMAT_SHOW_YEAR or
                        AndroidDateUtils.FORMAT_ABBREV_MONTH
                )
            }
            tvNotificationCenterItemDate.text = relativeDate

            // A null or empty list hides the strip; otherwise a fresh adapter is set, so a
            // recycled holder never shows the images of its previous row.
            item.imageResIds?.takeIf { it.isNotEmpty() }?.let {
                val adapter =
                    NotificationCenterImageAdapter(NotificationCenterImageAdapter.DIFF_CALLBACK).apply { submitList(it) }
                rvNotificationCenterItemImages.adapter = adapter
                rvNotificationCenterItemImages.visibility = View.VISIBLE
            } ?: run {
                rvNotificationCenterItemImages.visibility = View.GONE
            }

            tvNotificationCenterItemDescription.text = item.description
            // Both branches set text, listener and visibility, because a recycled holder would
            // otherwise keep the button and click target of an earlier item.
            btNotificationCenterItemAction.run {
                item.buttonTitle?.let {
                    setText(it)
                    // The id is captured at bind time, so a click reports the row bound to this
                    // holder at that moment.
                    setOnClickListener { listener(item.id) }
                    visibility = View.VISIBLE
                } ?: run {
                    text = null
                    setOnClickListener(null)
                    visibility = View.GONE
                }
            }
            ivNotificationCenterItemAiBackground.visibility = if (item.isAiBackground) View.VISIBLE else View.GONE
        }
    }

    internal companion object {
        /**
         * Rows with the same id count as the same item; data class equality over every field,
         * including the Calendar date, decides whether it is rebound.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<NotificationCenterAdapterItem> =
            object : DiffUtil.ItemCallback<NotificationCenterAdapterItem>() {
                override fun areItemsTheSame(
                    oldItem: NotificationCenterAdapterItem,
                    newItem: NotificationCenterAdapterItem
                ) = oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: NotificationCenterAdapterItem,
                    newItem: NotificationCenterAdapterItem
                ) = oldItem == newItem
            }
    }
}
