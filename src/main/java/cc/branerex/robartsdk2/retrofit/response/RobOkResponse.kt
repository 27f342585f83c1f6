/*
 * Success reply carrying an optional message; rawResponse is @Transient, so the generated adapter
 * neither reads nor writes it.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RobOkResponse(
        val message: String? = null,
        @Transient override var rawResponse: String? = null
) : RobResponse()
