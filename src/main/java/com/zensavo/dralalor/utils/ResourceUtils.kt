package com.zensavo.dralalor.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import kotlin.math.roundToInt

/**
 * Colour helpers for the screens' backgrounds, and the battery icon of the remote control's header.
 */
object ResourceUtils {

    /**
     * The [color] with its alpha set to [alpha] (0 transparent, 1 opaque).
     */
    @JvmStatic
    @ColorInt
    fun applyAlpha(alpha: Float, @ColorInt color: Int): Int =
        ColorUtils.setAlphaComponent(color, (alpha * 255).roundToInt())

    /**
     * The battery icon for a status: the charging one while charging, else the level in steps (the
     * thresholds of the home's top bar).
     */
    @JvmStatic
    fun getBatteryIcon(context: Context, robotStatus: LocalRobotStatus): Drawable =
        ContextCompat.getDrawable(
            context,
            when {
                robotStatus.chargingState == LocalBatteryStatus.CHARGING -> R.drawable.remote_battery_lightning_16
                robotStatus.batteryLevel >= 80 -> R.drawable.remote_batterylevel_full_16
                robotStatus.batteryLevel >= 65 -> R.drawable.remote_batterylevel_4_16
                robotStatus.batteryLevel >= 50 -> R.drawable.remote_batterylevel_3_16
                robotStatus.batteryLevel >= 35 -> R.drawable.remote_batterylevel_2_16
                robotStatus.batteryLevel >= 20 -> R.drawable.remote_batterylevel_1_16
                else -> R.drawable.remote_batterylevel_empty_16
            }
        )!!
}
