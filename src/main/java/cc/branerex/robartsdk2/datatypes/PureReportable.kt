package cc.branerex.robartsdk2.datatypes

import kotlinx.parcelize.Parcelize

/**
 * Pure Reportable that only gives the raw response.
 *
 * @param rawResponse the raw response data from the cloud. Can be accessed for debugging purposes.
 */
@Parcelize
data class PureReportable(
    @Transient override val rawResponse: String?
) : BaseReportable() {

    /**
     * Deprecated builder. Construct PureReportable directly instead.
     */
    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    class Builder : BaseReportableBuilder<PureReportable, Builder>() {

        /**
         * Public field for Java callers. setRawResponse writes to the same storage.
         */
        @JvmField
        var rawResponse: String? = null

        override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }

        /**
         * Identity or an equal rawResponse means equal. Two builders with null rawResponse are
         * equal.
         */
        override fun equals(other: Any?) = when {
            this === other -> true
            other !is Builder -> false
            else -> rawResponse == other.rawResponse
        }

        override fun hashCode(): Int {
            // A null rawResponse hashes to 0, matching equals, which treats two nulls as equal.
            return rawResponse?.hashCode() ?: 0
        }

        override fun toString(): String = "Builder(rawResponse=$rawResponse)"
    }
}
