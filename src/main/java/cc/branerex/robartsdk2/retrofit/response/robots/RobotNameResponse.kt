/*
 * Holds a robot's name read from a JSON object's "name" key; name stays null when the key is
 * missing or its value is null.
 */
package cc.branerex.robartsdk2.retrofit.response.robots

import android.os.Parcelable
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RobotNameResponse(
    @Json(name = "name") val name: String? = null,

    @Transient
    override var rawResponse: String? = null
) : RobResponse(), Parcelable {
}
