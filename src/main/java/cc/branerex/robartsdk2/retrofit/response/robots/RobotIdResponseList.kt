/*
 * Holds the list of robots parsed from a JSON object's "robots" array, with an empty list as the
 * default when that key is absent.
 */
package cc.branerex.robartsdk2.retrofit.response.robots

import android.os.Parcelable
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RobotIdResponseList(
        @Json(name = "robots") val robots: List<RobotIdResponse> = emptyList(),

        @Transient
        override var rawResponse: String? = null
) : RobResponse(), Parcelable {
}
