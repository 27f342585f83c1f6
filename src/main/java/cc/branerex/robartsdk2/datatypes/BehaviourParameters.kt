/*
 * Holds behaviour settings as a parcelable, immutable value that wraps optional clean-map
 * parameters and the raw response, beside a deprecated mutable builder whose equals, hashCode and
 * toString depend on rawResponse alone.
 */
package cc.branerex.robartsdk2.datatypes

import kotlinx.parcelize.Parcelize

@Parcelize
data class BehaviourParameters(
    val cleanMapParameters: CleanMapParameters?,
    @Transient override val rawResponse: String?
) : BaseReportable() {

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    class Builder : BaseReportableBuilder<BehaviourParameters, Builder>() {
        @JvmField
        var rawResponse: String? = null

        override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (rawResponse != other.rawResponse) return false

            return true
        }

        override fun hashCode(): Int {

            return rawResponse?.hashCode() ?: 0
        }

        override fun toString(): String {

            // The builder has no clean-map field, so its text form always prints that field as
            // null.
            return "Builder(cleanMapParameters=null, rawResponse=$rawResponse)"
        }
    }

    companion object
}
