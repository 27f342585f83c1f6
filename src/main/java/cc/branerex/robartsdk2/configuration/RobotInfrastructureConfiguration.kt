/*
 * Robot connection settings as a Parcelable data class, which derives the effective strategy from
 * the certificates and a stored strategy choice. The nested builder holds a mutable, nullable copy
 * of the fields: toBuilder fills it, the setters change it, and build returns an instance with
 * defaults for missing fields.
 */
package cc.branerex.robartsdk2.configuration

import cc.branerex.robartsdk2.constants.RASDKConstants
import cc.branerex.robartsdk2.encryption.CertificateInfo

import kotlinx.parcelize.Parcelize

@Parcelize
data class RobotInfrastructureConfiguration constructor(
    val useIpV6: Boolean?,
    val transportManagerEnabled: Boolean,
    val certificates: ArrayList<CertificateInfo>?,
    val robotSsidPrefixes: List<String>,
    override val hostConfiguration: RobotHostConfiguration?,
    override val robotId: String?,
    private val configuredStrategy: Strategy?,
    override val port: Int?
) :
    BaseRobotConfiguration<RobotHostConfiguration, RobotInfrastructureConfiguration.Builder>() {

    // Certificates always force HTTPS; otherwise the configured strategy, defaulting to HTTP
    override val strategy: Strategy
        get() = when {
            // Any non-null list counts, so certificates = [] with configuredStrategy HTTP still
            // yields HTTPS.
            certificates != null -> Strategy.HTTPS
            configuredStrategy != null -> configuredStrategy
            else -> Strategy.HTTP
        }

    /**
     * Passes the stored configuredStrategy, not the derived one, so a round trip through the
     * builder keeps a null choice null.
     */
    fun toBuilder(): Builder = Builder(
        useIpV6,
        transportManagerEnabled,
        certificates,
        robotSsidPrefixes,
        hostConfiguration,
        robotId,
        configuredStrategy,
        port
    )

    /**
     * Shows only the IP configuration, port and robot id; trimIndent drops the shared indent and
     * the blank outer lines.
     */
    override fun toString(): String {
        return """
             Ip address: ${hostConfiguration?.ipConfiguration}
             port: $port
             robotId: $robotId

             """.trimIndent()
    }

    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        private var useIpV6: Boolean?,
        private val isTransportManagerEnabled: Boolean?,
        private var certificates: ArrayList<CertificateInfo>?,
        private val robotSsidPrefixes: List<String>?,
        private var hostConfiguration: RobotHostConfiguration?,
        private var robotId: String?,
        private var strategy: Strategy?,
        private var port: Int?
    ) : BaseRobotConfiguration.BaseConfigBuilder<RobotInfrastructureConfiguration, Builder>() {


        /**
         * These setters return Unit, so unlike withHostConfiguration they cannot be chained.
         */
        fun setStrategy(strategy: Strategy?) {
            this.strategy = strategy
        }

        fun setRobotId(robotId: String?) {
            this.robotId = robotId
        }

        fun setPort(port: Int?) {
            this.port = port
        }

        fun withHostConfiguration(hostConfiguration: RobotHostConfiguration?) = apply { this.hostConfiguration = hostConfiguration }

        /**
         * Defaults a null transport flag to false and null prefixes to a list spread from the
         * RASDKConstants array.
         */
        fun build(): RobotInfrastructureConfiguration = RobotInfrastructureConfiguration(
            this.useIpV6,
            this.isTransportManagerEnabled
                ?: false,
            this.certificates,
            this.robotSsidPrefixes ?: listOf(*RASDKConstants.branerexNamePrefixes),
            this.hostConfiguration,
            this.robotId,
            this.strategy,
            this.port
        )
    }

    companion object
}
