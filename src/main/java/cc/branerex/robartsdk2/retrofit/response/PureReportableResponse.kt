package cc.branerex.robartsdk2.retrofit.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Response with no JSON fields, for calls whose body only matters as a raw string.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PureReportableResponse(
        /**
         * The missing JVMField transient is needed to exclude rawResponse from the JSON model
         * Do not annotate with @get: or @JsonIgnore!
         */
        @Transient
                override var rawResponse: String? = null
) : RobResponse(), Parcelable {
}
