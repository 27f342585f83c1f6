/*
 * Holds an optional Point2D vertex and an optional Float heading as a Parcelable data class, and
 * either value may be null.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SuggestedOrientation(
    val vertex: Point2D?,
    val heading: Float?
) : Parcelable {

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        private var vertex: Point2D? = null,
        private var heading: Float? = null
    )

    override fun describeContents() = 0

    companion object
}
