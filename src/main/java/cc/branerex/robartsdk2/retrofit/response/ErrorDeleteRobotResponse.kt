/*
 * Holds the JSON error body returned when deleting a robot, with every field optional, parcelable
 * for passing between Android components.
 */
package cc.branerex.robartsdk2.retrofit.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
@Parcelize
internal data class ErrorDeleteRobotResponse(
    @Json(name = "timestamp") val timestamp: Long? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "error") val error: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "path") val path: String? = null,
    @Transient override var rawResponse: String? = null): RobResponse(), Parcelable
