/*
 * Carries a map's areas together with the raw response text, whose field is marked @Transient. The
 * deprecated Builder fills in the raw text through the base builder's hook.
 */
package cc.branerex.robartsdk2.datatypes

import kotlinx.parcelize.Parcelize

@Parcelize
data class Areas(
    val mapId: Int?,
    val areaList: ArrayList<Area>?,
    @Transient override val rawResponse: String?
) : BaseReportable() {

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var mapId: Int? = null,
        var areaList: ArrayList<Area>? = null,
        private var rawResponse: String? = null
    ) :
        BaseReportableBuilder<Areas, Builder>() {

        /**
         * Called by withRawResponse in the base builder, which then returns this Builder for
         * chaining.
         */
        override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }
    }
}
