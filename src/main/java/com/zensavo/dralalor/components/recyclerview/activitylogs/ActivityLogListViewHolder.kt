/*
 * Binds a concrete activity log row. init assigns the base class's views, then bind runs the base
 * styling first, sets the message text, tints the robot icon by mood, and either plays a context
 * animation for recent logs or shows the static icon. Each bind stops any earlier frame animation
 * and hides the upgrading view, since a recycled row keeps the state of the log it showed before.
 * A log whose uid is -3 gets its label replaced by a welcome title with the robot name and an
 * underlined, colored button line.
 */
package com.zensavo.dralalor.components.recyclerview.activitylogs

import android.graphics.drawable.AnimationDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zensavo.dralalor.beans.ActivityLog
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils

class ActivityLogListViewHolder(itemView: View) : AbsActivityLogListViewHolder(itemView) {

    val animationLayout: RelativeLayout = itemView.findViewById(R.id.rl_item_activity_log_animation)
    val robotPictureView: ImageView = itemView.findViewById(R.id.iv_item_activity_log_pict_robot)
    val animationView: ImageView = itemView.findViewById(R.id.iv_item_activity_log_animation)
    val upgradingAnimationView: ImageView = itemView.findViewById(R.id.iv_item_activity_log_animation_upgrading)

    /**
     * Fills the base class's lateinit views at construction, so they are set before any call to
     * the base bind.
     */
    init {
        mainLayout = itemView.findViewById(R.id.rl_item_activity_log_main)
        messageLayout = itemView.findViewById(R.id.rl_item_activity_log_message)
        timeText = itemView.findViewById(R.id.tv_item_activity_log_time)
        labelText = itemView.findViewById(R.id.tv_item_activity_log_label)
    }

    override fun bind(inputObject: Any, listener: ClickableViewHolder.OnItemClickListener?) {
        super.bind(inputObject, listener)

        val activityLog = inputObject as ActivityLog

        // label can be overridden
        labelText.text = activityLog.message
        // update robot icon according to its mood
        when (activityLog.robotMood) {
            // SAD always uses the reverse color, while HAPPY follows isRecent in the same way as
            // the label color.
            ActivityLog.ActivityLogRobotMood.SAD -> {
                robotPictureView.setImageResource(R.drawable.bubble_robot_blocage_sfc)
                robotPictureView.setColorFilter(CharteUtils.resolveThemeAttrData(context, R.attr.gs_content_color_reverse))
            }
            ActivityLog.ActivityLogRobotMood.HAPPY -> {
                robotPictureView.setImageResource(R.drawable.bubble_robot_happy_sfc)
                if (isRecent) {
                    robotPictureView.setColorFilter(CharteUtils.resolveThemeAttrData(context, R.attr.gs_content_color_reverse))
                } else {
                    robotPictureView.setColorFilter(CharteUtils.resolveThemeAttrData(context, R.attr.gs_content_color_dark))
                }
            }
            else -> robotPictureView.setImageDrawable(null)
        }

        // stop activity log animation if any
        val running = animationLayout.background
        // A recycled row may still be animating from its previous log, so the animation is stopped
        // before a new background or visibility is applied.
        if (running is AnimationDrawable) {
            running.stop()
        }
        upgradingAnimationView.clearAnimation()
        upgradingAnimationView.visibility = View.GONE
        // define activity log context
        if (isRecent && activityLog.context !== ActivityLog.ActivityLogContext.NONE) {
            // Resets the foreground image before the context animation starts on the layout
            // background.
            animationView.setImageResource(R.drawable.anim_empty)
            // pick the animation matching the robot context
            val animationResId = when (activityLog.context) {
                // CLEANING, PAUSED and BATTERY_ISSUE each get their own animation, and any other
                // context that is not NONE falls back to the blocked animation.
                ActivityLog.ActivityLogContext.CLEANING -> R.drawable.list_anim_robot_cleaning_sfc
                ActivityLog.ActivityLogContext.PAUSED -> R.drawable.list_anim_robot_pause_sfc
                ActivityLog.ActivityLogContext.BATTERY_ISSUE -> R.drawable.list_anim_robot_battery_issue_sfc
                else -> R.drawable.list_anim_robot_blocked_issue_sfc
            }
            animationLayout.setBackgroundResource(animationResId)
            // setBackgroundResource has just replaced the old background, and this cast succeeds
            // only if the chosen drawable resource is an AnimationDrawable.
            val animationBackground = animationLayout.background as AnimationDrawable
            animationBackground.start()
            animationLayout.visibility = View.VISIBLE
            // While the animation runs it takes the place of the robot picture.
            robotPictureView.visibility = View.GONE
        } else {
            animationLayout.visibility = View.GONE
            // hide the robot picture when its mood is neutral
            robotPictureView.visibility = if (activityLog.robotMood != ActivityLog.ActivityLogRobotMood.NEUTRAL) View.VISIBLE else View.GONE
        }

        // welcome message
        if (activityLog.uid == -3) {
            // uid -3 marks the welcome entry, and its spanned label overrides the message text set
            // earlier in bind.
            val sb = SpannableStringBuilder()

            val welcomeTitle = context.getString(R.string.activity_logs_0, GSApplicationPrefHelper.getRobotName())
            sb.append(welcomeTitle)

            // The button color reverses the label rule: dark when recent, accent when older.
            val color: Int = if (isRecent) {
                val tmpColor = CharteUtils.resolveThemeAttrData(context, R.attr.gs_content_color_dark)
                tmpColor
            } else {
                val tmpColor = CharteUtils.resolveThemeAttrData(context, R.attr.gs_accent_color_main)
                tmpColor
            }
            // The leading newline puts the button on its own line, and both spans cover the whole
            // string, newline included, from 0 to its length, with no span flags.
            val buttonText = "\n" + context.getString(R.string.activity_logs_0_button)
            val welcomeButtonWithUnderline = SpannableString(buttonText)
            welcomeButtonWithUnderline.setSpan(ForegroundColorSpan(color), 0, buttonText.length, 0)
            welcomeButtonWithUnderline.setSpan(UnderlineSpan(), 0, buttonText.length, 0)
            sb.append(welcomeButtonWithUnderline)

            // The spannable buffer type keeps the color and underline spans on the label.
            labelText.setText(sb, TextView.BufferType.SPANNABLE)
        }
    }
}
