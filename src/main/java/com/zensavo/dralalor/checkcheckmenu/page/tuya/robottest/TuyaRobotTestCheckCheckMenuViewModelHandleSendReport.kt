/*
 * Builds and sends the robot test report. It shows a generating dialog, then reads the current map
 * id and the JSON test data. It waits for the attachment generator's Completed result and for the
 * report body, then publishes a mail event.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuViewModel.TuyaRobotTestCheckCheckMenuActionResult
import com.zensavo.dralalor.checkcheckmenu.usecase.GenerateCheckCheckMenuReportAttachmentsUseCase
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

internal suspend fun TuyaRobotTestCheckCheckMenuViewModel.handleSendReport() {
    publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.Dialog.ShowReportGenerating)

    runCatching {
        val mapId = CurrentMapsDataManager.instance.getCurrentMapId().toInt()
        val reportData = getJsonRobotTestData()

        // Intermediate results from the Rx stream are skipped: only the first Completed item is
        // taken, and its URIs become the attachments.
        val attachments = generateCheckCheckMenuReportAttachments(
            reportIndex = mapId,
            testData = reportData
        ).asFlow()
            .filterIsInstance<GenerateCheckCheckMenuReportAttachmentsUseCase.GenerateCheckCheckMenuReportAttachmentsResult.Completed>()
            .first().uris

        val body = generateCheckCheckMenuReportBody().await()

        publishEvent(
            TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCheckCheckMenuEvent.SendReportMail(
                body = body!!,
                attachmentUris = ArrayList(attachments.map { it.toString() })
            )
        )
    }.onFailureExceptCancellation {
        // Do nothing
    }

    // This runs after the catch, so the dialog is hidden after success and after any failure that
    // the handler above absorbs.
    publishActionResult(TuyaRobotTestCheckCheckMenuActionResult.Dialog.HideDialog)
}
