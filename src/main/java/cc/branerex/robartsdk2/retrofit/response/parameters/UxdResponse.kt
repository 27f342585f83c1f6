/*
 * Carries three nullable settings read from JSON keys, each null when its key is absent;
 * Parcelable lets it pass between Android components.
 */
package cc.branerex.robartsdk2.retrofit.response.parameters

import android.os.Parcelable

import cc.branerex.robartsdk2.retrofit.response.RobResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UxdResponse constructor(
    @Json(name = "do_wet_clean")
    val wetClean: Boolean? = null,

    @Json(name = "audio_volume")
    val audioVolume: Int? = null,

    @Json(name = "silent")
    val silent: SilentResponse? = null,

    @Transient
    override var rawResponse: String? = null
) : RobResponse(), Parcelable {
}
