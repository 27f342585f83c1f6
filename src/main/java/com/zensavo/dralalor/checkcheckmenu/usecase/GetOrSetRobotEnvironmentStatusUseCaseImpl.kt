/*
 * Sets and reads the robot environment through its check menu server. Setting runs the set call,
 * and once that Completable completes it re-reads the status. Callers therefore get the
 * environment the robot reports after the change, not the one requested.
 */
package com.zensavo.dralalor.checkcheckmenu.usecase

import com.zensavo.dralalor.checkcheckmenu.report.CheckCheckMenuReportRetrofitManager
import io.reactivex.Completable
import io.reactivex.Single

/**
 * @param robotBaseUrl The robot's check menu server; the Koin factory reads it from the
 * `robot_environment_base_url` setting.
 */
class GetOrSetRobotEnvironmentStatusUseCaseImpl(robotBaseUrl: String) : GetOrSetRobotEnvironmentStatusUseCase {
    /**
     * One client serves both calls, built once from the base url.
     */
    private val retrofitManager = CheckCheckMenuReportRetrofitManager(robotBaseUrl)

    override fun setRobotEnvironment(newEnvironment: GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment): Single<GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment?> =
        Completable.create { emitter ->
            retrofitManager.setRobotEnvironment(
                newEnvironment.value,
                retrofitManager.getResponseCallback(emitter)
            )
        }.andThen(fetchStatus())

    /**
     * A status body with the line "env=staging " gives STAGING after trimming. A body with no env=
     * line, or with an unknown value such as "dev", gives null.
     */
    fun fetchStatus(): Single<GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment?> =
        Single.create<String> { emitter ->
            retrofitManager.getStatus(retrofitManager.getResponseCallback(emitter))
        }
            .map { rawStatus ->
                val env = rawStatus
                    .lines()
                    .firstOrNull { it.startsWith("env=") }
                    ?.substringAfter("env=")
                    ?.trim()
                GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment.values().firstOrNull { it.value == env }
            }

    override fun invoke(): Single<GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment?> =
        fetchStatus()
}
