package branerex.factory

import cc.branerex.robartsdk2.configuration.BaseRobotConfiguration
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration
import cc.branerex.robartsdk2.configuration.RobotIotConfiguration
import cc.branerex.robartsdk2.configuration.RobotIpV6Configuration
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.internal.data.RobotInfo
import io.reactivex.Single
import io.reactivex.functions.Function

class RobotConfigurationMapper(
    private val sdkFactory: BranerexSDKFactory,
    private val configuration: BaseRobotConfiguration<*, *>
) : Function<Boolean, Single<BaseRobotConfiguration<*, *>?>> {

    /**
     * Deferring delays the robot info request until subscription, so each subscription fetches it
     * again.
     */
    override fun apply(connected: Boolean): Single<BaseRobotConfiguration<*, *>?> {
        // The flag itself is not inspected; the robot info is always fetched again
        return Single.defer { sdkFactory.getRobotInfo() }
            .flatMap(RobotConfigurationRebuilder(sdkFactory, configuration))
    }
}

class RobotConfigurationRebuilder(
    private val sdkFactory: BranerexSDKFactory,
    private val configuration: BaseRobotConfiguration<*, *>
) : Function<RobotInfo, Single<BaseRobotConfiguration<*, *>?>> {

    /**
     * Only the infrastructure and IoT configuration types are rebuilt; any other type is emitted
     * as it was given, in a successful Single rather than an error.
     */
    override fun apply(robotInfo: RobotInfo): Single<BaseRobotConfiguration<*, *>?> {
        // Both builders take the fresh unique ID from the robot while carrying every other field
        // over from the previous configuration.
        return when (configuration) {
            // Force new robot unique ID; port, strategy, host and certificates stay as they were
            is RobotInfrastructureConfiguration -> configuration.copy(robotId = robotInfo.uniqueId,
                useIpV6 = configuration.useIpV6 == true || configuration.hostConfiguration?.ipConfiguration as? RobotIpV6Configuration != null)
            // Force new robot unique ID; parts, region, host and cloud user stay as they were
            is RobotIotConfiguration -> configuration.copy(robotId = robotInfo.uniqueId)
            else -> configuration
        }.let {
            Single.just(it)
        }
    }
}
