/*
 * Holds a paired robot's unique_id, exposed as robotId, along with its name and last_seen, all as
 * nullable strings defaulting to null; last_seen stays an unparsed string. It is parcelable,
 * deprecated in favour of IoTPairedRobotV2InfoResponse, and keeps rawResponse @Transient.
 */
package cc.branerex.robartsdk2.retrofit.response.robots

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
@Deprecated(message = "use V2 instead", replaceWith = ReplaceWith(expression = "IoTPairedRobotV2InfoResponse"))
data class IoTPairedRobotInfoResponse(
        @Json(name = "unique_id")
        val robotId: String? = null,
        @Json(name = "name")
        val name: String? = null,
        @Json(name = "last_seen")
        val lastSeen: String? = null,
        @Transient override var rawResponse: String? = null) : RobResponse() {

    companion object
}
