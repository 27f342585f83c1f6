/*
 * Holds the cleaning parameter set as an Int and the user set and pump volume as Strings, all
 * optional; the transient rawResponse is left out of Moshi's generated JSON mapping.
 */
package cc.branerex.robartsdk2.retrofit.response

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CleaningParameterSetResponse(@Json(name = "cleaning_parameter_set") val cleaningParamSet: Int? = null,
                                        @Json(name = "user_cleaning_parameter_set") val userCleaningParamSet: String? = null,
                                        @Json(name = "user_pump_volume") val userPumpVolume: String? = null,
                                        @Transient override var rawResponse: String? = null) : RobResponse(), Parcelable {
}
