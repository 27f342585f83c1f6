package com.zensavo.dralalor.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Carpet preferences, where each null flag leaves that setting undecided rather than turning it
 * off.
 */
@Parcelize
data class LocalCarpetSettings(
    /**
     * Enable / Disable carpet auto-avoidance feature.
     *
     * Can be null meaning "unknown" or "no matter".
     */
    val isAvoidingCarpets: Boolean?,
    /**
     * Enable / Disable carpet auto-boost feature.
     *
     * Can be null meaning "unknown" or "no matter".
     */
    val isAutoBoostEnabled: Boolean?,
) : Parcelable
