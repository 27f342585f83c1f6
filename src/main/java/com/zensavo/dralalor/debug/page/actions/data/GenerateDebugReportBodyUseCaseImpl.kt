/*
 * Builds a plain-text debug report by collecting one snapshot from each of five debug-info sources
 * and formatting them into titled sections. Each source's list of entries is turned into a section
 * by toBodyCategory, and the sections are then joined into a single string.
 */
package com.zensavo.dralalor.debug.page.actions.data

import com.zensavo.dralalor.debug.data.GetDebugInfoUseCase
import com.zensavo.dralalor.debug.page.analytics.data.GetDebugAnalyticsUseCase
import com.zensavo.dralalor.debug.page.appinfo.data.GetDebugAppInfoUseCase
import com.zensavo.dralalor.debug.page.remoteconfdcp.data.GetDebugRemoteConfDCPUseCase
import com.zensavo.dralalor.debug.page.robot.data.GetDebugRobotUseCase
import com.zensavo.dralalor.debug.page.userinfo.data.GetDebugUserInfoUseCase
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.util.concurrent.TimeUnit

internal class GenerateDebugReportBodyUseCaseImpl(private val getDebugAnalytics: GetDebugAnalyticsUseCase,
                                                  private val getDebugAppInfo: GetDebugAppInfoUseCase,
                                                  private val getDebugRemoteConfDCP: GetDebugRemoteConfDCPUseCase,
                                                  private val getDebugRobot: GetDebugRobotUseCase,
                                                  private val getDebugUserInfo: GetDebugUserInfoUseCase) : GenerateDebugReportBodyUseCase {
    override operator fun invoke() =
            Singles.zip(getDebugAnalytics().firstOrError(), getDebugAppInfo().firstOrError(), getDebugRemoteConfDCP().firstOrError(),
                    getDebugRobot().debounce(2, TimeUnit.SECONDS).firstOrError(), getDebugUserInfo().firstOrError()) {
                    analytics, appInfo, remoteConfDCP, robot, userInfo ->
                listOf(robot.toBodyCategory("Robot info"),
                        appInfo.toBodyCategory("App info"),
                        remoteConfDCP.toBodyCategory("Remote Conf DCP"),
                        userInfo.toBodyCategory("User info"),
                        analytics.toBodyCategory("Analytics"))
            }.map {
                // Sections are separated by two blank lines. For example, a section with items a=1
                // and b=2 renders as "Robot info:\n\n- a: 1\n- b: 2".
                it.joinToString(separator = "\n\n\n") {
                    "${it.type}:\n\n${it.items.joinToString(separator = "\n") { "- ${it.type}: ${it.value}" }}"
                }
            }

    /**
     * A null type or value is written as "ERROR" instead of failing the report.
     */
    private fun List<GetDebugInfoUseCase.DebugInfo<out Any>>.toBodyCategory(categoryName: String): ReportBodyCategory =
            this.map { ReportBodyCategoryItem(it.type?.toString() ?: "ERROR", it.value ?: "ERROR") }
                    .let { ReportBodyCategory(categoryName, it) }

    private data class ReportBodyCategory(val type: String, val items: List<ReportBodyCategoryItem>)

    private data class ReportBodyCategoryItem(val type: String, val value: String)
}
