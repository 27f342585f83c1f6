package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Data type representation of the 'UiCommandLogEntry' object. Represents information concerning the log entries.
 * 
 * @property id The ID of the UI command.
 * @property command The string representation of the UI command.
 * @property rtc The time of the command.
 * @property params The string with parameters for the UI command.
 * @property source The ID of the source of the UI command.
 */
@Parcelize
public data class UiCommandLogEntry
    /**
     * All fields are nullable, so a partly filled entry is valid.
     */
    public constructor(
        public val id: Int?,
        public val command: String?,
        public val rtc: Rtc?,
        public val params: String?,
        public val source: Int?,
) : Parcelable {
    // Returns 0 because no property holds a file descriptor.
    public override fun describeContents(): Int {
        return 0
    }

    // Functions for the deprecated Builder pattern
    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    public class Builder {
        private var id: Int? = null

        public fun id(id: Int) {
            this.id = id
        }
        private var command: String? = null

        public fun command(command: String) {
            this.command = command
        }
        private var rtc: Rtc? = null

        public fun rtc(rtc: Rtc) {
            this.rtc = rtc
        }
        private var params: String? = null

        public fun params(params: String) {
            this.params = params
        }
        private var source: Int? = null

        public fun source(source: Int) {
            this.source = source
        }

        /**
         * Any setter that was never called leaves its field null in the entry, and nothing is
         * checked, so build() always succeeds.
         */
        public fun build(): UiCommandLogEntry {
            return UiCommandLogEntry(
            id,
            command,
            rtc,
            params,
            source,
            )}

        override fun toString(): String = "Builder(id=" + id + ", command=" + command + ", rtc=" + rtc + ", params=" + params + ", source=" + source + ")"
               
        /**
         * Field-by-field comparison in declaration order; rtc relies on Rtc's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (id != other.id) return false
            if (command != other.command) return false
            if (rtc != other.rtc) return false
            if (params != other.params) return false
            if (source != other.source) return false

            return true
        }

        /**
         * Uses the field order of equals, with null counted as 0, so that builders that are equal
         * hash the same.
         */
        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (command?.hashCode() ?: 0)
            result = 31 * result + (rtc?.hashCode() ?: 0)
            result = 31 * result + (params?.hashCode() ?: 0)
            result = 31 * result + (source?.hashCode() ?: 0)
            return result
        }
    }
    
    public companion object
}
