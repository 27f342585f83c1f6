/*
 * Parcelable pairing methods: None, BLE and Standalone carry no data, while Wifi carries the
 * chosen Ssid, which can be replaced after creation, and a password.
 */
package com.zensavo.modcore.iot.pairing.global

import android.os.Parcelable
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import kotlinx.android.parcel.Parcelize

sealed class PairingType: Parcelable {
    @Parcelize object None : PairingType()
    @Parcelize object BLE : PairingType()
    @Parcelize object Standalone : PairingType()

    @Parcelize
    data class Wifi(var ssid: Ssid, val password: String) : PairingType()
}
