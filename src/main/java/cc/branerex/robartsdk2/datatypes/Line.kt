/*
 * Parcelable segment between two optional Point2D ends; either end may be null, and the internal
 * constructor limits creation to this module.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Line internal constructor(
    val startPoint: Point2D?,
    val endPoint: Point2D?,
) : Parcelable {

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    private data class Builder(
        private var startPoint: Point2D? = null,
        private var endPoint: Point2D? = null,
    )

    companion object
}
