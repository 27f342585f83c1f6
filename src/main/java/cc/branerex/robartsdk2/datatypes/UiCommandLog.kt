package cc.branerex.robartsdk2.datatypes

import kotlinx.parcelize.Parcelize

/**
 * Data type representation of the 'UiCommandLog' object. Represents information concerning the UI commands log.
 * 
 * @property logEntries The UI command log entries.
 * @property rawResponse The raw response that the SDK received from the robot
 */
@Parcelize
public data class UiCommandLog
    /**
     * Only the log entries and the raw robot response are held; both may be null.
     */
    public constructor(
        public val logEntries: ArrayList<UiCommandLogEntry>?,
        @Transient public override val rawResponse: String?,
) : BaseReportable() {
    // Returns 0 because no property holds a file descriptor.
    public override fun describeContents(): Int {
        return 0
    }

    // Functions for the deprecated Builder pattern
    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    public class Builder : BaseReportable.BaseReportableBuilder<UiCommandLog, Builder>() {
        private var logEntries: ArrayList<UiCommandLogEntry>? = null

        public fun logEntries(logEntries: ArrayList<UiCommandLogEntry>) {
            this.logEntries = logEntries
        }

        private var rawResponse: String? = null

        /**
         * The base builder's raw-response hook is routed into this builder's own field so build()
         * can pass it on.
         */
        public override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }


        /**
         * Never throws; an unset entry list gives a log whose logEntries is null, not an empty
         * list.
         */
        public fun build(): UiCommandLog {
            return UiCommandLog(
                    logEntries,
                    rawResponse,
            )
        }

        /**
         * Compares rawResponse too, so builders with the same entries but different raw text are
         * not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (logEntries != other.logEntries) return false
            if (rawResponse != other.rawResponse) return false

            return true
        }

        override fun hashCode(): Int {
            var result = logEntries?.hashCode() ?: 0
            result = 31 * result + (rawResponse?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Builder(logEntries=" + logEntries + ", rawResponse=" +
                rawResponse + ")"
    }

    public companion object
}
