/*
 * A parcelable description of an available firmware update, with optional text and a priority
 * level.
 */
package com.zensavo.dralalor.iot.otaupdate.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SharedOtaUpdate(
    val version: String,
    val description: String?,
    val priority: SharedOtaUpdatePriority
) : Parcelable
