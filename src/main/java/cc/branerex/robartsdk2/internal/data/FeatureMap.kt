/*
 * Parcelable report of a feature map holding the map id, its lines, the docking pose and a
 * timestamp, plus the raw response text that BaseReportable requires through an override.
 * rawResponse is marked @Transient, so Java serialization skips its backing field.
 */
package cc.branerex.robartsdk2.internal.data

import cc.branerex.robartsdk2.datatypes.BaseReportable
import cc.branerex.robartsdk2.datatypes.DockingPose
import cc.branerex.robartsdk2.datatypes.Line
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeatureMap(
    val mapId: Int?,
    val lines: ArrayList<Line>?,
    val dockingPose: DockingPose?,
    val timestamp: Long?,
    @Transient
    override val rawResponse: String?
) : BaseReportable() {

    /**
     * Extends the generic BaseReportableBuilder typed on FeatureMap and on itself, and its
     * rawResponse is private, so outside code can set it only through setRawResponse.
     */
    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var mapId: Int? = null,
        var lines: ArrayList<Line>? = null,
        var dockingPose: DockingPose? = null,
        var timestamp: Long? = null,
        private var rawResponse: String? = null
    ) : BaseReportable.BaseReportableBuilder<FeatureMap, Builder>() {

        override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }

    }
}
