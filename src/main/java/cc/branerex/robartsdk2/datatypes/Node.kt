/*
 * Wraps a single nullable area id as a Parcelable value; the internal Builder holds only that id.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
    data class Node(val areaId: Int?) : Parcelable {
        @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
        internal data class Builder(var areaId: Int? = null)
    }
