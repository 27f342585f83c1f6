package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * This class contains information about the docking pose.
 *
 * Based on the current map and some logic, the robot calculates what it thinks is the center
 * of the docking station. This position is defined with the vertex and the heading of the pose,
 * where the docking station is approached from the entrance.
 * The additional valid attribute indicates if the nonfree area around the docking station
 * is simple enough to deduce a docking pose. If it is not valid, the user must define the pose
 * manually by setting it using the SDK.
 *
 * @param vertex The vertex of the docking position pose.
 * @param heading The heading is measured in radians from the x-axis and is calculated from the entrance
 * toward the center of the dock.
 * @param valid Indicates if the docking position pose can be automatically calculated.
 */
@Parcelize
data class DockingPose(
    val vertex: Point2D?,
    val heading: Float?,
    val valid: Boolean?) : Parcelable {

    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var vertex: Point2D? = null,
        var heading: Float? = null,
        var valid: Boolean? = null
    )

    companion object {
        /**
         * All three values start as null, so an unfilled builder describes a pose with no vertex,
         * heading or validity.
         */
        @JvmStatic
        fun builder(): Builder = Builder(null, null, null)
    }

    /**
     * Returns 0 because no field holds a file descriptor, matching the other data types here.
     */
    override fun describeContents(): Int {
        return 0
    }
}
