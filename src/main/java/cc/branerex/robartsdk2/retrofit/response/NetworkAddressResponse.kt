/*
 * Holds one network address entry, with its "type" and "ip_addr" strings mapped from JSON, while
 * rawResponse is kept out of the JSON mapping.
 */
package cc.branerex.robartsdk2.retrofit.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class NetworkAddressResponse(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "ip_addr")
    val ipAddress: String? = null,
    @Transient
    override var rawResponse: String? = null
) : RobResponse(), Parcelable {
}
