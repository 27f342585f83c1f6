/*
 * Wraps an optional list of MapInfo entries plus the JVM-transient raw response text required by
 * BaseReportable; a null list is distinct from an empty one.
 */
package cc.branerex.robartsdk2.datatypes

import kotlinx.parcelize.Parcelize

@Parcelize
data class MapInfos(
    val mapInfos: ArrayList<MapInfo>?,
    @Transient
    override val rawResponse: String?,
) : BaseReportable() {

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    private data class Builder(
        private var mapInfos: ArrayList<MapInfo>? = null,
        private var rawResponse: String? = null,
    ) : BaseReportable.BaseReportableBuilder<MapInfos, Builder>() {

        internal override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }
    }

    companion object
}
