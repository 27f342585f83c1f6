/*
 * Holds optional major, minor and patch version numbers read from the JSON keys version_major,
 * version_minor and patch_level; rawResponse stays out of JSON.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ProtocolVersionResponse(
      @Json(name = "version_major") val versionMajor: Int? = null,
      @Json(name = "version_minor") val versionMinor: Int? = null,
      @Json(name = "patch_level") val patchLevel: Int? = null,
      @Transient override var rawResponse: String? = null
) : RobResponse() {
      override fun describeContents() = 0
}
