/*
 * Carries optional behaviour parameters and uxd values together with the raw response text, which
 * overrides the rawResponse property of BaseReportable. That field is JVM-transient.
 */
package cc.branerex.robartsdk2.datatypes

import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveParameters internal constructor(
    val behaviourParameters: BehaviourParameters?,
    val uxd: Uxd?,
    @Transient
    override val rawResponse: String?,
) : BaseReportable() {

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    private data class Builder(
        private var behaviourParameters: BehaviourParameters? = null,
        private var uxd: Uxd? = null,
        private var rawResponse: String? = null,
    ) : BaseReportable.BaseReportableBuilder<LiveParameters, Builder>() {

        /**
         * Hook from BaseReportableBuilder that only stores the text in this builder's own field.
         */
        internal override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }
    }

    companion object
}
