/*
 * Parcelable value pairing a top-level state, an operational state and a list of sub-states, all
 * nullable, with the unparsed rawResponse that BaseReportable requires. The deprecated Builder
 * mirrors each field as a null-defaulted var and accepts the raw response through setRawResponse.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import cc.branerex.robartsdk2.internal.data.OperationalState
import cc.branerex.robartsdk2.internal.data.TopLevelState
import kotlinx.parcelize.Parcelize

@Parcelize
public data class ExecutionState(
    val topLevelState: TopLevelState?,
    val operationalState: OperationalState?,
    val subStates: ArrayList<SubStates>?,
    // doesn't get hydrated, just carries the raw response
    @Transient override val rawResponse: String?,
) : BaseReportable(), Parcelable {

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    public data class Builder(
        public var topLevelState: TopLevelState? = null,
        public var operationalState: OperationalState? = null,
        public var subStates: ArrayList<SubStates>? = null,
        @JvmField public var rawResponse: String? = null,
    ) : BaseReportableBuilder<ExecutionState, Builder>() {

        public override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public override fun describeContents(): Int = 0

    public companion object
}
