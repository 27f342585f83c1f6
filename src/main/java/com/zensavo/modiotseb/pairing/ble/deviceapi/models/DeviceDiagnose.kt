/*
 * Gson model for a JSON diagnostic report that mixes Wi‑Fi and pairing attempt counters, update
 * counters and reachability flags.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key names differ from the property names, so "time_updated" fills timeUpdate, and
 * "wifi_connected_at_least_once" must arrive as a string while "paired_at_least_once" is a
 * boolean.
 */
data class DeviceDiagnose(
    @SerializedName("wifi_connected_at_least_once")
    val wifiConnectedAtLeastOnce: String,
    @SerializedName("aws_failed_updates")
    val awsFailedUpdates: Int,
    @SerializedName("aws_successful_updates")
    val awsSuccessfulUpdates: Int,
    @SerializedName("time_updated")
    val timeUpdate: Boolean,
    @SerializedName("iot_reachable")
    val iotReachable: Boolean,
    @SerializedName("pairing_attempts")
    val pairingAttempts: Int,
    @SerializedName("wifi_connection_attempts")
    val wifiConnectionAttempts: Int,
    @SerializedName("paired_at_least_once")
    val pairedAtLeastOnce: Boolean
)
