/*
 * Holds an area id read from area_id; because rawResponse is @Transient, the generated adapter
 * neither reads nor writes it.
 */
package cc.branerex.robartsdk2.retrofit.response.area

import android.os.Parcelable
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AreaIdResponse(
    @Json(name = "area_id")
    val areaId: Int? = null,
    @Transient
    override var rawResponse: String? = null
) : RobResponse(), Parcelable {
}
