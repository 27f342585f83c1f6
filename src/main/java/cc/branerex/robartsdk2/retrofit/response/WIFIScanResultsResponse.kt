/*
 * Reports the WiFi scan state and its results. The JSON key "scan" maps to the scans property,
 * which is empty when absent.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class WIFIScanResultsResponse(
  @Json(name = "scanning") val scanning: Boolean? = null,
  @Json(name = "scan") val scans: List<WifiScanResponse> = emptyList(),
  @Transient override var rawResponse: String? = null
) : RobResponse()
