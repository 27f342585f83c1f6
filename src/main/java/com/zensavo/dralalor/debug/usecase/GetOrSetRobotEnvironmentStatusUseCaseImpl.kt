/*
 * Reads and switches the robot's environment through a Retrofit manager bound to the given base
 * URL. Switching sends the new value and then reads the environment again. The result therefore
 * reflects what the robot reports, not what was requested.
 */
package com.zensavo.dralalor.debug.usecase

import com.zensavo.dralalor.debug.report.DebugReportRetrofitManager
import io.reactivex.Single

/**
 * Retrieves or sets the Robot environment status
 *
 * @param robotBaseUrl the robot's debug server, e.g. "http://<ip address from its wifi status>:10009".
 */
class GetOrSetRobotEnvironmentStatusUseCaseImpl(robotBaseUrl: String) : GetOrSetRobotEnvironmentStatusUseCase {
    private val debugReportRetrofitManager = DebugReportRetrofitManager(robotBaseUrl)

    override fun invoke(): Single<GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment>{
        return getEnvironment()
    }

    override fun invoke(newEnvironment: GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment): Single<GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment> {
        return debugReportRetrofitManager.setIotEnvironment(newEnvironment.value)
            .andThen(getEnvironment())
    }

    private fun getEnvironment(): Single<GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment>{
        return debugReportRetrofitManager.iotEnvironment
            .map {
                // The response body is read as text and matched by substring: any body containing
                // "prod" maps to PROD, and every other body, such as "staging", maps to STAGING.
                if (it.string().contains("prod")) {
                    GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment.PROD
                } else {
                    GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment.STAGING
                }
            }
    }
}
