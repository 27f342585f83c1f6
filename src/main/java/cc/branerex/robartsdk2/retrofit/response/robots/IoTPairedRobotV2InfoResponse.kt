/*
 * Holds a paired robot's unique_id as robotId and its online flag as a nullable Boolean, so an
 * absent flag stays null rather than false. It is parcelable, with rawResponse kept @Transient.
 */
package cc.branerex.robartsdk2.retrofit.response.robots

import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class IoTPairedRobotV2InfoResponse(
        @Json(name = "unique_id")
        val robotId: String? = null,
        @Json(name = "online")
        val online: Boolean? = null,
        @Transient override var rawResponse: String? = null) : RobResponse() {

    companion object
}
