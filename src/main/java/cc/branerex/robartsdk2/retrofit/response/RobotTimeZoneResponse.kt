/*
 * Holds a robot's time zone as an optional offset string and zone name; rawResponse is marked
 * @Transient, and the adapter neither reads nor writes it.
 */
package cc.branerex.robartsdk2.retrofit.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RobotTimeZoneResponse(
    @Json(name = "zone_offset")
    val zoneOffset: String? = null,
    @Json(name = "zone_name")
    val zoneName: String? = null,
    @Transient
        override var rawResponse: String? = null
) : RobResponse(), Parcelable {
}
