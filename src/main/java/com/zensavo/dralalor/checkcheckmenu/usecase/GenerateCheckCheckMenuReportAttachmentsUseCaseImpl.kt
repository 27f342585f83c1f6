/*
 * Builds a diagnostic report from the caller's test data and, when the robot is reachable, from
 * ten files fetched from it. The robot's wifi status supplies the base url. One Observable per
 * report then resets the shared manager, writes the local file, and either completes at once or
 * queues the requests. The request callbacks push progress until every step has been saved or
 * dropped.
 */
package com.zensavo.dralalor.checkcheckmenu.usecase

import com.zensavo.dralalor.beans.branerex_local.LocalWifiStatus
import com.zensavo.dralalor.checkcheckmenu.report.CheckCheckMenuReportManager
import com.zensavo.dralalor.checkcheckmenu.report.CheckCheckMenuReportRetrofitManager
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class GenerateCheckCheckMenuReportAttachmentsUseCaseImpl(
    internal val checkCheckMenuReportManager: CheckCheckMenuReportManager,
    private val robotInfoRxActionsDispatcher: RobotInfoRxActionsDispatcher
) : GenerateCheckCheckMenuReportAttachmentsUseCase {

    /**
     * The robot address is read from its wifi status, with 5 seconds allowed before the report
     * goes without the robot's files.
     */
    override fun invoke(reportIndex: Int, testData: CheckCheckMenuReportManager.RobotTestData): Observable<GenerateCheckCheckMenuReportAttachmentsUseCase.GenerateCheckCheckMenuReportAttachmentsResult> =
        robotInfoRxActionsDispatcher.getWifiStatusSingle()
            .map(LocalWifiStatus::ipAddress)
            .map { ip -> "http://$ip:10009" }
            .timeout(5, TimeUnit.SECONDS)
            // An empty base url when the robot address is not known in time
            .onErrorResumeNext(Single.just(""))
            .flatMapObservable { baseUrl ->
                Observable.create<GenerateCheckCheckMenuReportAttachmentsUseCase.GenerateCheckCheckMenuReportAttachmentsResult> { emitter ->
                    val reportListener = ReportGenerationEmitterListener(emitter)
                    // Must come before any save, since the manager still holds the counts from the
                    // previous report.
                    checkCheckMenuReportManager.startReport()
                    // Written before the requests are queued, so this file is already in fileUris,
                    // or already dropped from the total, when they start.
                    saveLocalReportFiles(testData)
                    // Ten requests are queued, so the total reaches 11 before any reply can lower
                    // it; without the robot's address none can go, and the local file is the report.
                    if (baseUrl.isEmpty()) checkCheckMenuReportManager.emitProgress(reportListener)
                    else saveReportFiles(reportListener, reportIndex, baseUrl)
                }
            }

    /**
     * Each file name carries reportIndex, so index 2 writes event_log_2.txt. Reusing an index
     * overwrites the earlier files, since FileWriter truncates.
     */
    private fun saveReportFiles(
        reportListener: ReportGenerationEmitterListener,
        reportIndex: Int,
        baseUrl: String
    ) {
        val reportInterface = CheckCheckMenuReportRetrofitManager(baseUrl).reportInterface
        // The callback argument is built, which raises the total, before enqueue sends the
        // request.
        reportInterface.getEventLog().enqueue(
            checkCheckMenuReportManager.toRetrofitResponseCallback(reportListener, "event_log_$reportIndex.txt")
        )
        reportInterface.getStatistics().enqueue(
            checkCheckMenuReportManager.toRetrofitResponseCallback(reportListener, "statistics_$reportIndex.txt")
        )
        reportInterface.getPermanentStatistics().enqueue(
            checkCheckMenuReportManager.toRetrofitResponseCallback(reportListener, "permanent_statistics_$reportIndex.txt")
        )
        reportInterface.getProtocolVersion().enqueue(
            checkCheckMenuReportManager.toRetrofitResponseCallback(reportListener, "protocol_version_$reportIndex.txt")
        )
        reportInterface.getUiCmdLog().enqueue(
            checkCheckMenuReportManager.toRetrofitResponseCallback(reportListener, "ui_cmd_log_$reportIndex.txt")
        )
        reportInterface.getSafetyMcuFirmwareVersion().enqueue(
            checkCheckMenuReportManager.toRetrofitResponseCallback(reportListener, "safety_mcu_firmware_version_$reportIndex.txt")
        )
        reportInterface.getProductFeatureSet().enqueue(
            checkCheckMenuReportManager.toRetrofitResponseCallback(reportListener, "product_feature_set_$reportIndex.txt")
        )
        reportInterface.getWifiStatus().enqueue(
            checkCheckMenuReportManager.toRetrofitResponseCallback(reportListener, "wifi_status_$reportIndex.txt")
        )
        reportInterface.getIotStatus().enqueue(
            checkCheckMenuReportManager.toRetrofitResponseCallback(reportListener, "iot_status_$reportIndex.txt")
        )
        // The order of these calls fixes no order of replies; each callback saves its file and
        // reports progress on its own.
        reportInterface.getCommandResult().enqueue(
            checkCheckMenuReportManager.toRetrofitResponseCallback(reportListener, "command_result_$reportIndex.txt")
        )
    }

    /**
     * The test data becomes one attachment under its own file name, with no reportIndex added.
     */
    private fun saveLocalReportFiles(testData: CheckCheckMenuReportManager.RobotTestData) {
        checkCheckMenuReportManager.saveReportFile(testData.filename, testData.content)
    }
}
