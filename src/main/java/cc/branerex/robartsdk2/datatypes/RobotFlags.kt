/*
 * Holds three optional lists of robot flag types, grouped as not-ready, notification and error,
 * plus the raw response text inherited from BaseReportable. The data class is Parcelable through
 * Parcelize, and its generated equals and hashCode cover all four constructor properties. The
 * nested Builder keeps the same four values privately and compares and hashes them field by field.
 */
package cc.branerex.robartsdk2.datatypes

import kotlinx.parcelize.Parcelize

@Parcelize
data class RobotFlags(
    val notReady: ArrayList<RobotFlagType>?,
    val notification: ArrayList<RobotFlagType>?,
    val error: ArrayList<RobotFlagType>?,
    @Transient override var rawResponse: String?
) : BaseReportable() {

    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    class Builder : BaseReportableBuilder<RobotFlags, Builder>() {
        private var notReady: ArrayList<RobotFlagType>? = null
        private var notification: ArrayList<RobotFlagType>? = null
        private var error: ArrayList<RobotFlagType>? = null
        private var rawResponse: String? = null

        /**
         * Only rawResponse has a setter in this class; the three lists keep their null defaults
         * here.
         */
        override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }

        override fun equals(other: Any?): Boolean {
            if ((this === other)) {
                return true
            }
            if ((other !is Builder)) {
                return false
            }
            return notReady == other.notReady && notification == other.notification &&
                    error == other.error && rawResponse == other.rawResponse
        }

        /**
         * Any?.hashCode() yields 0 for a null list, so a Builder with nothing set hashes to 0.
         */
        override fun hashCode(): Int {
            var result = notReady.hashCode()
            result = 31 * result + notification.hashCode()
            result = 31 * result + error.hashCode()
            result = 31 * result + (rawResponse?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Builder(" +
                    "notReady=$notReady, " +
                    "notification=$notification, " +
                    "error=$error, " +
                    "rawResponse=$rawResponse" +
                    ")"
        }
    }

    companion object
}
