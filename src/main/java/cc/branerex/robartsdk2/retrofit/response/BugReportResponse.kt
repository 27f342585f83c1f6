/*
 * Describes a bug report reply whose fields are all optional and null by default; rawResponse here
 * is a plain property, not transient, so its JSON adapter reads and writes it under the key
 * "rawResponse".
 */
package cc.branerex.robartsdk2.retrofit.response

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class BugReportResponse(@Json(name = "time") val time: String? = null,
                        @Json(name = "firmware") val firmware: String? = null,
                        @Json(name = "commit_id") val commitId: String? = null,
                        @Json(name = "unique_id") val uniqueId: String? = null,
                        @Json(name = "datalen") val datalen: Int? = null,
                        @Json(name = "data") val data: String? = null,
                        override var rawResponse: String? = null) : RobResponse(), Parcelable {
}
