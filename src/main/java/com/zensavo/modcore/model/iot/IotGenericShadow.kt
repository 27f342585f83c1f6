/*
 * Gson model of a device shadow whose top level holds state, version and timestamp. State splits
 * into reported values and optional desired values, both built from the nested status, firmware
 * and localization classes. Gson fills each field by its SerializedName key, and because it uses
 * reflection it can leave non-null Kotlin properties null when a key is missing from the JSON.
 */
package com.zensavo.modcore.model.iot

import com.google.gson.annotations.SerializedName

open class IotGenericShadow {
    @SerializedName("state")
    lateinit var state: State
        /**
         * Only Gson sets state, so reading it on an instance that was never deserialized throws
         * UninitializedPropertyAccessException.
         */
        private set

    @SerializedName("version")
    private var version: Int = 0

    @SerializedName("timestamp")
    private var timestamp: Int = 0

    /**
     * Prints version and timestamp, which have no getters and are otherwise hidden.
     */
    override fun toString(): String =
        "IotGenericShadow(state=$state, version=$version, timestamp=$timestamp)"

    data class State(
        @SerializedName("reported")
        val reported: Reported,
        @SerializedName("desired")
        val desired: Desired?
    )

    data class Reported(
        @SerializedName("lastDisconnection")
        val lastDisconnection: Long,
        @SerializedName("lastConnection")
        val lastConnection: Long,
        @SerializedName("status")
        val status: Status,
        @SerializedName("firmware")
        val firmware: Firmware,
        @SerializedName("nextFirmware")
        val nextFirmware: Firmware?,
        @SerializedName("localization")
        val localization: Localization?
    )

    /**
     * Mirrors the firmware and localization parts of Reported, but every field here is nullable.
     */
    data class Desired(
        @SerializedName("firmware")
        val firmware: Firmware?,
        @SerializedName("nextFirmware")
        val nextFirmware: Firmware?,
        @SerializedName("localization")
        val localization: Localization?
    )

    data class Status(
        @SerializedName("busy")
        val busy: Boolean,
        @SerializedName("connected")
        val connected: Boolean,
        @SerializedName("updating")
        val updating: Boolean
    )

    data class Firmware(
        @SerializedName("version")
        val version: String?,
        @SerializedName("validationAccepted")
        val validationAccepted: String?,
        @SerializedName("updateValidation")
        val updateValidation: Boolean?,
        @SerializedName("priority")
        val priority: String?,
        @SerializedName("files")
        val firmwareFiles: List<FirmwareFiles>?
    )

    data class FirmwareFiles(
        @SerializedName("type")
        val type: String,
        @SerializedName("version")
        val version: String,
        @SerializedName("name")
        val name: String?
    )

    /**
     * worldArea is private and defaults to null when built in Kotlin code.
     */
    data class Localization(
        @SerializedName("timeZone") val timeZone: String,
        @SerializedName("worldArea") private val worldArea: String? = null
    )
}
