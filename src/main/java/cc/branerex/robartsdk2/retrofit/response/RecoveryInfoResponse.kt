package cc.branerex.robartsdk2.retrofit.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Response with a status code and validation pattern, both nullable strings; absent keys leave
 * them null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class RecoveryInfoResponse(
        @Json(name = "status_code") val statusCode: String? = null,
        @Json(name = "validation_pattern") val validationPattern: String? = null,
        /**
         * The missing JVMField transient is needed to exclude rawResponse from the JSON model
         * Do not annotate with @get: or @JsonIgnore!
         */
        @Transient
                override var rawResponse: String? = null
) : RobResponse(), Parcelable {
}
