/*
 * Holds the firmware version string taken from a response body, mapped from the JSON key
 * "version", while rawResponse is kept out of the JSON mapping.
 */
package cc.branerex.robartsdk2.retrofit.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LatestFirmwareResponse(
    @Json(name = "version")
    val version: String? = null,
    @Transient
    override var rawResponse: String? = null
) : RobResponse(), Parcelable {
}
