package cc.branerex.robartsdk2.configuration

import kotlinx.parcelize.Parcelize

/**
 * Defines a [BaseRobotConfiguration] that configures the SDK using IOT functionality.
 */
@Parcelize
data class RobotIotConfiguration(
    /**
     * username is part of the `connection string`
     */
    val username: String?,

    /**
     * whether the robot is online or not (note this is an indicator,
     * not necessarily an up to date indicator of the connectivity status of the robot itself)
     */
    val online: Boolean?,

    /**
     * The particular IOT url this robot is connected to, usually this is the beginning of the url
     */
    val parts: String,

    /**
     * the region prefix (us-east, eu-central, etc) used for the iot connection
     */
    val ioTRegionPrefix: String,

    /**
     * The iot host config which defines where to look up the domain
     */
    override val hostConfiguration: IotHostConfiguration?,

    /**
     * the robot id used for the iot connection
     */
    override val robotId: String?,

    /**
     * the strategy to use in order to form the connection
     */
    override val strategy: Strategy,

    /**
     * the configured port, 443 is used when it is not set
     */
    private val portValue: Int?
) : BaseRobotConfiguration<IotHostConfiguration, RobotIotConfiguration.Builder>() {

    /**
     * Falls back to 443 only when portValue is null; an explicit 0 or negative value is passed
     * through unchanged.
     */
    override val port: Int
        get() = portValue ?: 443

    /**
     * Omits online, strategy and port, so two configurations can print identically while still
     * differing under the data class equals.
     */
    override fun toString(): String {
        return """
             username:$username
             hostConfiguration:$hostConfiguration
             parts:$parts
             robotid: $robotId
             iotRegionPrefix: $ioTRegionPrefix
             
             """.trimIndent()
    }

    /**
     * Kept for existing callers; every builder field is optional and defaults to null.
     */
    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder constructor(
        var username: String? = null,
        var online: Boolean? = null,
        var parts: String? = null,
        var ioTRegionPrefix: String? = null,
        var hostConfiguration: IotHostConfiguration? = null,
        var robotId: String? = null,
        var strategy: Strategy? = null,
        var port: Int? = null
    ) : BaseRobotConfiguration.BaseConfigBuilder<RobotIotConfiguration, Builder>() {

        /**
         * A null port is kept as null here, so the 443 default is applied later by the port getter
         * rather than stored.
         */
        fun build(): RobotIotConfiguration {
            // Null parts or ioTRegionPrefix become empty strings because the data class requires
            // them non-null, so a builder missing them still builds without throwing.
            return RobotIotConfiguration(
                username,
                online,
                parts ?: "",
                ioTRegionPrefix ?: "",
                hostConfiguration,
                robotId,
                strategy ?: Strategy.HTTPS,
                port
            )
        }
    }
}
