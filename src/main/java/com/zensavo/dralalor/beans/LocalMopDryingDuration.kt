/*
 * Models mop drying duration as one of three Parcelable levels, each pairing an integer value with
 * a fixed string key. Each subclass passes its value to the base constructor and also overrides
 * duration to return that same value.
 */
package com.zensavo.dralalor.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class LocalMopDryingDuration(public open val duration: Int, val key: String) : Parcelable {

    @Parcelize
    data class Short(private val value: Int) : LocalMopDryingDuration(value, "mop_drying_duration_short") {
        override val duration: Int
            get() = value
    }

    @Parcelize
    data class Medium(private val value: Int) : LocalMopDryingDuration(value, "mop_drying_duration_medium") {
        override val duration: Int
            get() = value
    }

    @Parcelize
    data class Long(private val value: Int) : LocalMopDryingDuration(value, "mop_drying_duration_long") {
        override val duration: Int
            get() = value
    }

    companion object
}
