package com.zensavo.modcore.iot.pairing.overwifi.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A sealed class for different ways to refer to a Wi-Fi SSID name.
 */
sealed class Ssid : Parcelable {

    /**
     * A full SSID name that is known in advance.
     *
     * @property name such SSID name.
     */
    @Parcelize
    data class Known(val name: String) : Ssid()

    /**
     * A SSID name composed by a known [prefix] followed by a dynamic suffix.
     *
     * @property prefix the prefix part of the SSID name.
     * @property dynamicSuffixFormat the format describing the dynamic suffix of the SSID name.
     */
    @Parcelize
    data class Partial(val prefix: String, val dynamicSuffixFormat: String) : Ssid()
}
