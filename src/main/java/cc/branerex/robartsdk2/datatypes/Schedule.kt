package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * [Schedule] holding a list of scheduled tasks.
 */
@Parcelize
data class Schedule(
    /**
     * list of [ScheduledTask]
     */
    val schedule: List<ScheduledTask>
) : Parcelable {

    /**
     * Helper builder class for creating the immutable Schedule data.
     *
     * @deprecated Use Kotlin data class instead
     */
    @Deprecated(
        message = "Builder pattern is deprecated, please use the kotlin data class directly"
    )
    /**
     * This builder has no build method, so it only holds values; a null schedule here has no
     * counterpart in Schedule, whose list is non-null.
     */
    data class Builder(
        var schedule: MutableList<ScheduledTask>? = null
    )
}
