/*
 * Wraps the list of command log entries, which is empty when the JSON lacks it.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UiCommandLogResponse(
  val logEntries: List<UiCommandLogEntryResponse> = emptyList(),
  @Transient override var rawResponse: String? = null
) : RobResponse()
