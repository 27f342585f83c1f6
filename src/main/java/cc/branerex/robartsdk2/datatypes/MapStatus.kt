/*
 * Carries a report of which map is active and which is used for operation, either id possibly
 * null, together with the raw response text that BaseReportable requires.
 */
package cc.branerex.robartsdk2.datatypes

import kotlinx.parcelize.Parcelize

@Parcelize
data class MapStatus(
        val activeMapId: Int?,
        val operationMapId: Int?,
        @Transient override val rawResponse: String?
) : BaseReportable() {
    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    internal data class Builder(var activeMapId: Int? = null,
                       var operationMapId: Int? = null,
                       var rawResponse: String? = null)
        : BaseReportableBuilder<MapStatus, Builder>() {
        /**
         * Overrides the base builder hook so the raw text is kept in this builder's own field.
         */
        override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }

    }
}
