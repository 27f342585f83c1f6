/*
 * Carries a status reply (voltage, mode, battery, charging, clock, startup and recovery data) as
 * nullable properties that default to null, so missing keys leave gaps instead of failing. It also
 * overrides rawResponse from RobResponse and can be passed between Android components as a
 * Parcelable.
 */
package cc.branerex.robartsdk2.retrofit.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * With generateAdapter set, Moshi looks up StatusResponseJsonAdapter by its name and uses it for
 * this class.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class StatusResponse(
    @Json(name = "voltage") val voltage: Int? = null,
    @Json(name = "mode") val mode: String? = null,
    @Json(name = "cleaning_parameter_set") val cleaningParameterSet: Int? = null,
    @Json(name = "active_cleaning_parameter_set") val activeCleaningParameterSet: String? = null,
    @Json(name = "active_pump_volume") val activePumpVolume: String? = null,
    @Json(name = "battery_level") val batteryLevel: Int? = null,
    @Json(name = "charging") val charging: String? = null,
    @Json(name = "time") val time: DateTimeResponse? = null,
    @Json(name = "startup_time") val startupTime: DateTimeResponse? = null,
    @Json(name = "recovery_info") val recoveryInfo: RecoveryInfoResponse? = null,
    override var rawResponse: String? = null
) : RobResponse(),
    Parcelable
