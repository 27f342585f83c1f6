/*
 * Counts the successes and errors of one batch in a parcelable value. Either count may be null, so
 * callers must handle its absence.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BatchResult(
    val successCount: Int?,
    val errorCount: Int?
) : Parcelable {

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var successCount: Int? = null,
        var errorCount: Int? = null
    )
}
