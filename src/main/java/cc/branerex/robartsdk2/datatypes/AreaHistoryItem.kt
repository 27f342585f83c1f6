/*
 * Groups one area's cleaning history entries under its id in a parcelable value. Its text form
 * puts the id first, then a header, then the entries.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AreaHistoryItem(
    val areaId: Int?,
    val cleaningHistoryEntries: ArrayList<CleaningHistoryEntry>?
) : Parcelable {

    // Lists each cleaning history entry on its own line
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("AreaId: $areaId")
        builder.append("\nCleaningHistoryEntries:\n")
        // A null list appends nothing and leaves only the id and header lines. Every entry,
        // including the last, ends with a newline.
        cleaningHistoryEntries?.forEach { entry ->
            builder.append(entry.toString())
            builder.append("\n")
        }
        return builder.toString()
    }

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var areaId: Int? = null,
        var cleaningHistoryEntries: ArrayList<CleaningHistoryEntry>? = null
    )
}
