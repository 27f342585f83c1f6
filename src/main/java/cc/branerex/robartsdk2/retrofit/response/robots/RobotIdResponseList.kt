package cc.branerex.robartsdk2.retrofit.response.robots

import android.os.Parcelable
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parsed by the generated adapter; "robots" falls back to an empty list when the key is absent,
 * and rawResponse is never read from or written to JSON.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class RobotIdResponseList(
        @Json(name = "robots") val robots: List<RobotIdResponse> = emptyList(),

        @Transient
        private var rawResponse: String? = null
) : RobResponse(), Parcelable {
    /**
     * Stores the raw body only in memory; the field is transient, so it is excluded from JSON.
     */
    override fun setRawResponse(rawResponse: String?) {
        this.rawResponse = rawResponse
    }
}
