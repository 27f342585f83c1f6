package cc.branerex.robartsdk2.retrofit.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Response holding the pump volume mode; a missing "mode" leaves it null, and rawResponse is kept
 * outside the JSON model.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PumpVolumeSettingResponse(
        @Json(name = "mode") val mode: String? = null,
        /**
         * The missing JVMField transient is needed to exclude rawResponse from the JSON model
         * Do not annotate with @get: or @JsonIgnore!
         */
        @Transient
                override var rawResponse: String? = null
) : RobResponse(), Parcelable {
}
