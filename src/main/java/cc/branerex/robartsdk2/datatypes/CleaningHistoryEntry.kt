package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import java.util.Calendar
import java.util.GregorianCalendar

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so the parcel round trip and the equality of two entries must also hold
 * when any of them is absent.
 */
@Parcelize
data class CleaningHistoryEntry(

    /**
     * The "end state" of a task.
     */
    val taskAreaState: TaskAreaState?,

    /**
     * The size of the area cleaned in during this task, if any.
     */
    val areaSize: Float?,

    /**
     * Time when the task was started. (eg. might differ
     * from the scheduled start or when the user started/confirmed a task)
     */
    val startTime: Calendar?,

    /**
     * Time when the task ended
     */
    val endTime: Calendar?,

    /**
     * The source of the task.
     */
    val source: SourceType?,

    /**
     * The id from the task information on the robot. This can be used to connect an
     * entry in the history to a task on the robot.
     */
    val sourceId: Int?) : Parcelable {

    /**
     * sourceId is left out of this text, so two entries that print the same can still differ in
     * equality.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("CleaningHistoryEntry: ").append("\n")
            .append("TaskAreaState: " + TaskAreaState.taskAreaStateToString(taskAreaState)).append("\n")
            .append("AreaSize in cm2: " + areaSize).append("\n")
            .append("Source: " + SourceType.sourceTypeToString(source)).append("\n")
            .append("StartTime: " + startTime?.time).append("\n")
            .append("EndTime: " + endTime?.time).append("\n")
            .toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This Builder takes GregorianCalendar where the entry takes Calendar, and it has no build
     * method here, so callers must construct the entry directly.
     */
    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var taskAreaState: TaskAreaState? = null,
        var areaSize: Float? = null,
        var startTime: GregorianCalendar? = null,
        var endTime: GregorianCalendar? = null,
        var source: SourceType? = null,
        var sourceId: Int? = null
    )

    companion object
}
