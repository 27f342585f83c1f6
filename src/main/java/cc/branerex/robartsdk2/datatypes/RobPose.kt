package cc.branerex.robartsdk2.datatypes

import kotlinx.parcelize.Parcelize

/**
 * The current robot position
 *
 * @param pose is the current robot position
 * @param mapId the mapId is the identifier if the current map in which the robot is located in
 * @param timestamp indicates there this information was generated from. This can either be in the future, which indicates
 * something happened, or it might be older.
 * @param rawResponse the raw response data from the cloud. Can be accessed for debugging purposes.
 */
@Parcelize
data class RobPose(
    val pose: DockingPose?,
    val mapId: Int?,
    val timestamp: Long?,
    @Transient override val rawResponse: String?
) : BaseReportable() {

    /**
     * Deprecated builder. Construct RobPose directly instead.
     */
    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    class Builder : BaseReportableBuilder<RobPose, Builder>() {

        var pose: DockingPose? = null
        var mapId: Int? = null
        /**
         * Left unconstrained. Per the class docs, timestamps may lie in the future or the past.
         */
        var timestamp: Long? = null

        /**
         * Public field for Java callers, also set through setRawResponse.
         */
        @JvmField
        var rawResponse: String? = null

        override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }

        /**
         * Compares pose, mapId, timestamp and rawResponse in that order. The first mismatch
         * returns false.
         */
        override fun equals(other: Any?) = when {
            this === other -> true
            other !is Builder -> false
            pose != other.pose -> false
            mapId != other.mapId -> false
            timestamp != other.timestamp -> false
            else -> rawResponse == other.rawResponse
        }

        /**
         * Combines the four fields in the same order as equals, with null contributing 0, so equal
         * builders share a hash.
         */
        override fun hashCode(): Int {
            var result = pose?.hashCode() ?: 0
            result = 31 * result + (mapId?.hashCode() ?: 0)
            result = 31 * result + (timestamp?.hashCode() ?: 0)
            result = 31 * result + (rawResponse?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Builder(pose=$pose, mapId=$mapId, timestamp=$timestamp, rawResponse=$rawResponse)"
    }
}
