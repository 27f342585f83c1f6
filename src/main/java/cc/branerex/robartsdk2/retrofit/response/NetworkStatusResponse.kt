/*
 * Carries a MAC address string and a list of NetworkAddressResponse entries. The list defaults to
 * empty when its key is missing, and rawResponse is kept out of the JSON mapping.
 */
package cc.branerex.robartsdk2.retrofit.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class NetworkStatusResponse(
    @Json(name = "mac_address")
    val macAddress: String? = null,
    @Json(name = "addresses")
    val addresses: List<NetworkAddressResponse> = emptyList(),
    @Transient
    override var rawResponse: String? = null
) : RobResponse(), Parcelable {
}
