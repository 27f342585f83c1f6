/*
 * Wraps a single clean-map switch, whether automatic map extension is enabled, as a nullable flag
 * in a parcelable, immutable value with the raw response, plus a deprecated builder compared and
 * hashed on the same two fields.
 */
package cc.branerex.robartsdk2.datatypes

import kotlinx.parcelize.Parcelize

@Parcelize
data class CleanMapParameters(
    val enableAutoMapExtension: Boolean?,
    @Transient override val rawResponse: String?
) : BaseReportable() {

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    class Builder : BaseReportableBuilder<CleanMapParameters, Builder>() {
        var enableAutoMapExtension: Boolean? = null
        @JvmField
        var rawResponse: String? = null

        override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (enableAutoMapExtension != other.enableAutoMapExtension) return false
            if (rawResponse != other.rawResponse) return false

            return true
        }

        override fun hashCode(): Int {
            // The nullable hashCode extension gives 0 for null. With the flag true (Boolean hash
            // 1231) and no raw response, the result is 1231 times 31, which is 38161.
            return enableAutoMapExtension.hashCode()
                .times(31)
                .plus(rawResponse?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "Builder(" +
                    "enableAutoMapExtension=$enableAutoMapExtension, " +
                    "rawResponse=$rawResponse" +
                    ")"
        }
    }

    companion object
}
