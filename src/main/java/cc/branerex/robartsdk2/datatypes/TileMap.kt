/*
 * Holds one map snapshot reported by the robot, with its ID, area IDs, lines, docking pose,
 * suggested orientation, outline, time stamp and the raw response text, and can be passed between
 * Android components through the Parcelable support that @Parcelize generates. The nested Builder
 * collects values through setter calls into nullable fields, and build() hands them to the
 * constructor in the same order. The only call that must come before build() is mapId(). Every
 * other field may be left unset and becomes null.
 */
package cc.branerex.robartsdk2.datatypes

import kotlinx.parcelize.Parcelize

/**
 * Data type representation of the 'TileMap' object. Represents information concerning the internal map data
 * 
 * @property mapId An internal ID of the Map.
 * @property areaIds Array of Area IDs.
 * @property lines Array of Line Objects.
 * @property dockingPose Docking position and heading in the Map.
 * @property suggestedOrientation Optional suggested orientation of the Map.
 * @property outline Optional outline of the Map.
 * @property timeStamp Time stamp of the Map.
 * @property rawResponse The raw response that the SDK received from the robot
 */
@Parcelize
public data class TileMap
    /**
     * Only mapId is required. Any other part the robot did not report is null rather than an empty
     * list. Data-class equality covers all eight properties, including rawResponse, so two maps
     * with the same content but different raw text are unequal.
     */
    constructor(
        public val mapId: Int,
        public val areaIds: ArrayList<Int>?,
        public val lines: ArrayList<Line>?,
        public val dockingPose: cc.branerex.robartsdk2.datatypes.DockingPose?,
        public val suggestedOrientation: cc.branerex.robartsdk2.datatypes.SuggestedOrientation?,
        public val outline: ArrayList<cc.branerex.robartsdk2.datatypes.Point2D>?,
        public val timeStamp: Long?,
        @Transient public override val rawResponse: String?,
) : BaseReportable() {
    // Returning 0 tells the Parcelable framework that the parcel carries no file descriptors or
    // other special objects.
    public override fun describeContents(): Int {
        return 0
    }

    // Functions for the deprecated Builder pattern
    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    public class Builder : BaseReportable.BaseReportableBuilder<TileMap, Builder>() {
        /**
         * This is nullable so the builder can hold an unset state, which build() turns into a
         * failure.
         */
        private var mapId: Int? = null

        /**
         * The setters return Unit, so builder calls cannot be chained.
         */
        public fun mapId(mapId: Int) {
            this.mapId = mapId
        }

        private var areaIds: ArrayList<Int>? = null

        public fun areaIds(areaIds: ArrayList<Int>) {
            this.areaIds = areaIds
        }

        private var lines: ArrayList<Line>? = null

        public fun lines(lines: ArrayList<Line>) {
            this.lines = lines
        }

        private var dockingPose: cc.branerex.robartsdk2.datatypes.DockingPose? = null

        public fun dockingPose(dockingPose: cc.branerex.robartsdk2.datatypes.DockingPose) {
            this.dockingPose = dockingPose
        }

        private var suggestedOrientation: cc.branerex.robartsdk2.datatypes.SuggestedOrientation? =
                null

        public fun suggestedOrientation(suggestedOrientation:
                cc.branerex.robartsdk2.datatypes.SuggestedOrientation) {
            this.suggestedOrientation = suggestedOrientation
        }

        private var outline: ArrayList<cc.branerex.robartsdk2.datatypes.Point2D>? = null

        public fun outline(outline: ArrayList<cc.branerex.robartsdk2.datatypes.Point2D>) {
            this.outline = outline
        }

        private var timeStamp: Long? = null

        public fun timeStamp(timeStamp: Long) {
            this.timeStamp = timeStamp
        }

        private var rawResponse: String? = null

        /**
         * This overrides the base builder's hook, so the raw response is stored here and passed
         * into the built TileMap.
         */
        public override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }


        /**
         * The !! throws a NullPointerException if mapId() was never called. The lists are passed
         * by reference, so later changes to them show in the built map.
         */
        public fun build(): TileMap {
            return TileMap(
                mapId!!,
                areaIds,
                lines,
                dockingPose,
                suggestedOrientation,
                outline,
                timeStamp,
                rawResponse,
            )
        }

        /**
         * This compares the same eight fields that hashCode combines, so builders that are equal
         * also hash equally.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (mapId != other.mapId) return false
            if (areaIds != other.areaIds) return false
            if (lines != other.lines) return false
            if (dockingPose != other.dockingPose) return false
            if (suggestedOrientation != other.suggestedOrientation) return false
            if (outline != other.outline) return false
            if (timeStamp != other.timeStamp) return false
            if (rawResponse != other.rawResponse) return false

            return true
        }

        /**
         * If only mapId=5 is set, the seven multiplications by 31 give 5·31^7 = 137563070555,
         * which wraps in Int arithmetic to 124117083.
         */
        override fun hashCode(): Int {
            var result = mapId?.hashCode() ?: 0
            result = 31 * result + (areaIds?.hashCode() ?: 0)
            result = 31 * result + (lines?.hashCode() ?: 0)
            result = 31 * result + (dockingPose?.hashCode() ?: 0)
            result = 31 * result + (suggestedOrientation?.hashCode() ?: 0)
            result = 31 * result + (outline?.hashCode() ?: 0)
            result = 31 * result + (timeStamp?.hashCode() ?: 0)
            result = 31 * result + (rawResponse?.hashCode() ?: 0)
            return result
        }

        /**
         * Unset fields print as "null".
         */
        override fun toString(): String = "Builder(mapId=" + mapId + ", areaIds=" + areaIds +
                ", lines=" + lines + ", dockingPose=" + dockingPose + ", suggestedOrientation=" +
                suggestedOrientation + ", outline=" + outline + ", timeStamp=" + timeStamp +
                ", rawResponse=" + rawResponse + ")"
    }

    // This empty companion gives callers a TileMap.Companion to hang extension functions on.
    public companion object
}
