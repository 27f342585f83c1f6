/*
 * Holds one area's task state over a start and end time as a parcelable value, with every field
 * nullable.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import java.util.Calendar
import java.util.GregorianCalendar
import kotlinx.parcelize.Parcelize

@Parcelize
data class AreaHistoryEntry(
    val areaId: Int?,
    val state: TaskAreaState?,
    val startTime: Calendar?,
    val endTime: Calendar?
) : Parcelable {

    /**
     * The builder's GregorianCalendar fields are a Calendar subclass, so they fit the entry's
     * fields directly.
     */
    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var areaId: Int? = null,
        var state: TaskAreaState? = null,
        var startTime: GregorianCalendar? = null,
        var endTime: GregorianCalendar? = null
    )
}
