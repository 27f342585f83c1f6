/*
 * Parcelable report of a robot's task history, carrying an optional list of entries, an integer
 * map-confirmation value and the raw response text required by BaseReportable. The data-class
 * equals and hashCode are replaced so that only the entries and the confirmation value take part,
 * while rawResponse is ignored. Two histories with the same entries and value therefore compare
 * equal even when their raw response strings differ.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * History of all executed tasks of this robot.
 *
 * @property taskHistoryEntries A list which contains all tasks which are in the history.
 * @property taskRequiresMapConfirmation Indicates whether the task requires a map confirmation.
 */
@Parcelize
data class TaskHistory internal constructor(
        val taskHistoryEntries: ArrayList<TaskHistoryEntry>?,
        val taskRequiresMapConfirmation: Int,
        override val rawResponse: String?
) : BaseReportable(), Parcelable {

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        private var taskHistoryEntries: ArrayList<TaskHistoryEntry>? = null,
        private var taskRequiresMapConfirmation: Int? = null,
        private var rawResponse: String? = null
    ) : BaseReportableBuilder<TaskHistory, Builder>() {

        override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        // The exact runtime class must match, so an instance of any subclass never equals a
        // TaskHistory.
        if (other === null || TaskHistory::class.java != other.javaClass) {
            return false
        }
        val taskHistory = other as TaskHistory?

        return this.taskHistoryEntries == taskHistory!!.taskHistoryEntries &&
                this.taskRequiresMapConfirmation == taskHistory.taskRequiresMapConfirmation
    }

    override fun hashCode(): Int {
        // The hash mirrors equals by folding in only the entries and the confirmation value; with
        // null entries and confirmation 1 it gives 31 * 31 + 1 = 962.
        var result = 31 + (if (taskHistoryEntries != null) taskHistoryEntries.hashCode()
        else 0)
        result = 31 * result + taskRequiresMapConfirmation

        return result
    }

    companion object
}
