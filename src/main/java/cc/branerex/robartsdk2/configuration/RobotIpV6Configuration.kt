/*
 * Carries one nullable IPv6 address string as a parcelable robot configuration, with a deprecated
 * mutable builder holding the same field.
 */
package cc.branerex.robartsdk2.configuration

import kotlinx.parcelize.Parcelize

@Parcelize
data class RobotIpV6Configuration(override val ipAddress: String?) : BaseIpConfiguration() {
    /**
     * Prints the address under the label _ipAddress instead of the data-class default.
     */
    override fun toString(): String {
        return "RobotIpV6Configuration(_ipAddress=$ipAddress)"
    }

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder constructor(
        override var ipAddress: String? = null
    ) : BaseIpConfiguration.BaseIpConfigBuilder<RobotIpV6Configuration>()
}
