package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class FullCleaningParameterSet(
    val cleaningParamSet: CleaningParameterSet?,
    val userCleaningParamSet: CleaningParameterSet?,
    val userPumpVolume: PumpVolumeSetting?,
    // doesn't get hydrated, just carries the raw response
    @Transient override val rawResponse: String?,
) : BaseReportable(), Parcelable {

    public override fun describeContents(): Int = 0

    // rawResponse is not compared
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FullCleaningParameterSet) {
            return false
        }
        if (cleaningParamSet != other.cleaningParamSet) {
            return false
        }
        if (userCleaningParamSet != other.userCleaningParamSet) {
            return false
        }
        // Any change to the compared fields here must be matched in hashCode, which covers the
        // same fields.
        return userPumpVolume == other.userPumpVolume
    }

    // rawResponse is not hashed
    public override fun hashCode(): Int {
        var result = cleaningParamSet?.hashCode() ?: 0
        result = 31 * result + (userCleaningParamSet?.hashCode() ?: 0)
        result = 31 * result + (userPumpVolume?.hashCode() ?: 0)
        return result
    }
}
