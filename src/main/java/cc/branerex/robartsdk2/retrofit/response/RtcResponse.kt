/*
 * Carries a real-time clock reading as six nullable integers under same-named JSON keys. Unlike in
 * RobotTimeZoneResponse, rawResponse here is not transient, so the adapter reads and writes it
 * too.
 */
package cc.branerex.robartsdk2.retrofit.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RtcResponse(
    @Json(name = "year")
    val year: Int? = null,
    @Json(name = "month")
    val month: Int? = null,
    @Json(name = "day")
    val day: Int? = null,
    @Json(name = "hour")
    val hour: Int? = null,
    @Json(name = "minute")
    val minute: Int? = null,
    @Json(name = "second")
    val second: Int? = null,
        override var rawResponse: String? = null
) : RobResponse(), Parcelable {
}
