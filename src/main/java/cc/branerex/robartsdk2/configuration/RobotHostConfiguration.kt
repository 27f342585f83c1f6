/*
 * Parcelable host settings carrying a nullable IpConfiguration, which is itself Parcelable so
 * @Parcelize can write it. The nested builder only stores that value and adds no methods.
 */
package cc.branerex.robartsdk2.configuration

import kotlinx.parcelize.Parcelize

@Parcelize
data class RobotHostConfiguration(
    val ipConfiguration: IpConfiguration?
) : BaseHostConfiguration() {
    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(val ipConfiguration: IpConfiguration? = null) :
        BaseHostConfigBuilder<RobotHostConfiguration, Builder>()

    companion object
}
