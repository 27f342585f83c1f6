package com.zensavo.dralalor.debug.usecase

import com.zensavo.dralalor.debug.report.DebugReportRetrofitManager
import io.reactivex.Single

/**
 * Retrieves or sets the Robot environment status
 */
class GetOrSetRobotEnvironmentStatusUseCaseImpl : GetOrSetRobotEnvironmentStatusUseCase {
    /**
     * Points at a fixed address rather than one taken from the robot's wifi status.
     */
    private val debugReportRetrofitManager = DebugReportRetrofitManager("http://192.168.1.23:10009")

    override fun invoke(): Single<GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment>{
        return getEnvironment()
    }

    override fun invoke(newEnvironment: GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment): Single<GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment> {
        // After setting, the environment is read back from the robot, so the result reflects what
        // the robot reports, not just what was requested.
        return debugReportRetrofitManager.setIotEnvironment(newEnvironment.value)
            .andThen(getEnvironment())
    }

    private fun getEnvironment(): Single<GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment>{
        return debugReportRetrofitManager.iotEnvironment
            .map {
                // Any response containing "prod" maps to PROD. Anything else, including an empty
                // or unexpected body, maps to STAGING.
                if (it.string().contains("prod")) {
                    GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment.PROD
                } else {
                    GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment.STAGING
                }
            }
    }
}
