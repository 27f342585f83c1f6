/*
 * Parcelable states of an OTA update run, from not started through progress or failure to done.
 */
package com.zensavo.dralalor.iot.otaupdate.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SharedOtaUpdatingStatus : Parcelable {
    @Parcelize
    data object NotStarted : SharedOtaUpdatingStatus()

    @Parcelize
    data class Updating(val updatePriority: SharedOtaUpdatePriority, val progress: Int) : SharedOtaUpdatingStatus()

    /**
     * Because this state holds a Throwable, parcelling it relies on the error being serializable.
     */
    @Parcelize
    data class Error(val updatePriority: SharedOtaUpdatePriority, val error: Throwable) : SharedOtaUpdatingStatus()

    @Parcelize
    data object Done : SharedOtaUpdatingStatus()
}
