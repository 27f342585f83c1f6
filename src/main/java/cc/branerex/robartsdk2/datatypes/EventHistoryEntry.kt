package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import java.util.Calendar
import java.util.GregorianCalendar

import kotlinx.parcelize.Parcelize

/**
 * EventHistoryEntry carries information about a task-state-entry
 *
 * @property state the state the task was in at a certain point of time
 * @property time the time the task changed to that state
 * @property rawResponse a string in json-format, containing the raw response from the navigation core
 */
@Parcelize
class EventHistoryEntry(
    val state: TaskState?,
    val time: Calendar?,
    @Transient
    override val rawResponse: String?
) : BaseReportable() {

    /**
     * @suppress
     */
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "Builder pattern is deprecated, please use the kotlin data class directly"
    )
    /**
     * rawResponse is a var so setRawResponse can fill it in after construction, before build().
     */
    data class Builder(
        val state: TaskState? = null,
        val time: GregorianCalendar? = null,
        var rawResponse: String? = null
    ) : BaseReportableBuilder<EventHistoryEntry, Builder>() {

        override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }

        fun build(): EventHistoryEntry = EventHistoryEntry(
            state,
            time,
            rawResponse
        )
    }

    /**
     * @suppress
     */
    companion object {
        /**
         * @suppress
         */
        fun create(
            state: TaskState?,
            time: Calendar?,
            rawResponse: String?
        ): EventHistoryEntry = EventHistoryEntry(state, time, rawResponse)
    }

    /**
     * rawResponse is part of equality, so entries with the same state and time but different raw
     * JSON are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventHistoryEntry) return false

        if (state != other.state) return false
        if (time != other.time) return false
        if (rawResponse != other.rawResponse) return false

        return true
    }

    /**
     * If state or time is null, its hashCode gives 0.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + (rawResponse?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventHistoryEntry(state=$state, time=$time, rawResponse=$rawResponse)"
    }
}
