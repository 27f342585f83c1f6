/*
 * Holds a token reply read from JSON key "token". The @Transient rawResponse override is left out
 * of the JSON mapping.
 */
package cc.branerex.robartsdk2.retrofit.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TokenResponse(
    @Json(name = "token") val responseToken: String? = null,
    @Transient override var rawResponse: String? = null
) : RobResponse(), Parcelable
