package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * [ScheduledTask] represents a scheduled cleaning task for a robot.
 *
 * @see Schedule
 */
@Parcelize
data class ScheduledTask(
    /**
     * scheduled task enabled or disabled
     */
    val enabled: Boolean?,

    /**
     * id of the task
     */
    val id: Int?,

    /**
     * Current [Task]
     */
    val currentTask: Task?,

    /**
     * [SchedulerTask]
     */
    val schedulerTask: SchedulerTask?,

    /**
     * days of the week
     */
    val daysOfWeek: List<Int>?,
    /**
     * minute
     */
    val minute: Int?,
    /**
     * hour
     */
    val hour: Int?
) : Parcelable {

    /**
     * Returns String representation of the [ScheduledTask.daysOfWeek] list
     * separated with comma: "3,5"
     * If the [daysOfWeek] is null empty String is returned
     */
    fun daysOfWeekString(): String {
        // A null list yields an empty string; an empty list also yields an empty string, since
        // nothing is appended and no trim happens.
        return daysOfWeek?.let { list ->
            val result = StringBuilder()
            list.forEach {
                // Each day gets a trailing comma, so [3, 5] first becomes "3,5," before the last
                // character is removed.
                result.append(it).append(",")
            }
            // drop the trailing separator
            if (result.isNotEmpty()) {
                // Removes exactly one character, the final comma, which only works because the
                // separator is a single character.
                result.replace(result.length - 1, result.length, "")
            }
            result.toString()
        } ?: ""
    }

    /**
     * Helper builder class for creating the immutable ScheduledTask data.
     *
     * @property currentTask Current [Task]
     *
     * @deprecated Use Kotlin data class instead
     */
    @Deprecated(
        message = "Builder pattern is deprecated, please use the kotlin data class directly"
    )
    /**
     * Every parameter lacks a default, so callers must pass all seven values, nulls included.
     */
    data class Builder(
        var enabled: Boolean?,
        var id: Int?,
        var currentTask: Task?,
        var schedulerTask: SchedulerTask?,
        var daysOfWeek: MutableList<Int>?,
        var minute: Int?,
        var hour: Int?
    ) {
        /**
         * build method
         *
         * @return created instance of the [ScheduledTask]
         *
         * @see ScheduledTask
         */
        fun build(): ScheduledTask {
            // Values are passed through unchanged, so a null daysOfWeek stays null and
            // daysOfWeekString() then returns "".
            return ScheduledTask(
                enabled = enabled,
                id = id,
                currentTask = currentTask,
                schedulerTask = schedulerTask,
                daysOfWeek = daysOfWeek,
                minute = minute,
                hour = hour
            )
        }
    }
}
