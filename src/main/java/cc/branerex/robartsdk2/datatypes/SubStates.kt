package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import cc.branerex.robartsdk2.internal.data.CleaningStrategy
import cc.branerex.robartsdk2.internal.data.SubState
import cc.branerex.robartsdk2.retrofit.response.area.AreaIdResponse

import kotlinx.parcelize.Parcelize

/**
 * Represents the sub-state of the robot, if present.
 *
 * @property mapId Map-id used in the current task.
 * @property areaIds IDs of all areas that are cleaned in this task.
 * @property strategy Strategy of the current task.
 */
@Parcelize
data class SubStates @JvmOverloads internal constructor(
    val state: SubState?,
    val mapId: Int?,
    val areaIds: List<AreaIdResponse>?,
    val strategy: CleaningStrategy?,
    override val rawResponse: String?
) : BaseReportable(), Parcelable {

    /**
     * Kept only for source compatibility; it holds the same fields as the constructor, including
     * the raw response.
     */
    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        private var state: SubState? = null,
        private var mapId: Int? = null,
        private var areaIds: List<AreaIdResponse>? = null,
        private var strategy: CleaningStrategy? = null,
        private var rawResponse: String? = null
    ) : BaseReportableBuilder<SubStates, Builder>() {

        /**
         * Stores the unparsed response text so the built instance can report it alongside the
         * parsed fields.
         */
        override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }
    }

    /**
     * No parcelled field holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents() = 0

    companion object
}
