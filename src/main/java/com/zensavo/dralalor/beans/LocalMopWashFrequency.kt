/*
 * Sealed hierarchy of three mop wash frequency levels: each subclass pairs a caller-supplied Int
 * value with its own fixed key string, and data-class equality compares only the value within one
 * subclass.
 */
package com.zensavo.dralalor.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class LocalMopWashFrequency(open val value: Int, val key: String) : Parcelable {
    @Parcelize
    data class Short(override val value: Int) : LocalMopWashFrequency(value, "mop_wash_frequency_short")

    @Parcelize
    data class Medium(override val value: Int) : LocalMopWashFrequency(value, "mop_wash_frequency_medium")

    @Parcelize
    data class Long(override val value: Int) : LocalMopWashFrequency(value, "mop_wash_frequency_long")

    companion object {}
}
