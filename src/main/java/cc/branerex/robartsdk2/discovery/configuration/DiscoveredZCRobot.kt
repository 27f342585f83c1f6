/*
 * Parcelable record of a discovered robot's host, port, name and unique id, all nullable, with
 * parceling generated by @Parcelize.
 */
package cc.branerex.robartsdk2.discovery.configuration

import kotlinx.parcelize.Parcelize

/**
 * ZC Robot information
 */
@Parcelize
data class DiscoveredZCRobot(val host: String?, val port: Int?,
                             val name: String?, val uniqueId: String?) : BaseDiscoveredRobot<DiscoveredZCRobot.Builder>(){
    companion object

    /**
     * Mirrors the record's fields with null defaults but has no build method; it fills the base
     * class's builder type parameter.
     */
    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(val host: String? = null, val port: Int? = null,
                       val name: String? = null, val uniqueId: String? = null) : BaseDiscoveredBuilder<DiscoveredZCRobot, Builder>()
}
