package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class that contains information about the recovery attempt
 *
 * @param statusCode is the unique code sent by the robot to identify the status of the recovery
 * attempt
 * @param validationPattern consists of multiple “marks” that make up a non-repeating blinking
 * pattern of the WiFi LED
 */
@Parcelize
data class RecoveryInfo(
    val statusCode: String?,
    val validationPattern: String?
) : Parcelable {

    /**
     * Deprecated builder that does not extend BaseReportableBuilder, because RecoveryInfo carries
     * no rawResponse.
     */
    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    class Builder {
        var statusCode: String? = null
        var validationPattern: String? = null

        /**
         * Both statusCode and validationPattern must match. Null equals null.
         */
        override fun equals(other: Any?) = when {
            this === other -> true
            other !is Builder -> false
            statusCode != other.statusCode -> false
            else -> validationPattern == other.validationPattern
        }

        /**
         * Same field order as equals. For example, with both fields null the result is 31 * 0 + 0
         * = 0.
         */
        override fun hashCode(): Int {
            var result = statusCode?.hashCode() ?: 0
            result = 31 * result + (validationPattern?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Builder(statusCode=$statusCode, validationPattern=$validationPattern)"
    }
}
