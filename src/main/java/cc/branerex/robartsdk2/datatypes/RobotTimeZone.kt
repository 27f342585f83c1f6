/*
 * Carries the robot's time zone as an optional offset string and a required zone name, plus the
 * raw response text from BaseReportable; neither string is parsed or checked here. The nested
 * Builder holds the same three values, all nullable, and compares and hashes them field by field.
 */
package cc.branerex.robartsdk2.datatypes

import kotlinx.parcelize.Parcelize

@Parcelize
data class RobotTimeZone(
    val zoneOffset: String?, val zoneName: String, @Transient override var rawResponse: String?
) : BaseReportable() {

    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    class Builder : BaseReportableBuilder<RobotTimeZone, Builder>() {
        private var zoneOffset: String? = null
        /**
         * Nullable here although the data class requires a zone name.
         */
        private var zoneName: String? = null
        private var rawResponse: String? = null

        override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }

        /**
         * A builder with all three values null hashes to 0.
         */
        override fun hashCode(): Int {
            var result = zoneOffset?.hashCode() ?: 0
            result = 31 * result + (zoneName?.hashCode() ?: 0)
            result = 31 * result + (rawResponse?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Builder(zoneOffset=$zoneOffset, zoneName=$zoneName, rawResponse=$rawResponse)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Builder) return false

            if (zoneOffset != other.zoneOffset) return false
            if (zoneName != other.zoneName) return false
            if (rawResponse != other.rawResponse) return false

            return true
        }
    }

    companion object
}
