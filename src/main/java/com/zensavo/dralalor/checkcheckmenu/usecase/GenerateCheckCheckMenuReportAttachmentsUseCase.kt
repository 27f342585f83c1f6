/*
 * Declares report generation as a stream: progress steps while files are saved, then one Completed
 * carrying the shareable Uris.
 */
package com.zensavo.dralalor.checkcheckmenu.usecase

import android.net.Uri
import com.zensavo.dralalor.checkcheckmenu.report.CheckCheckMenuReportManager
import io.reactivex.Observable

interface GenerateCheckCheckMenuReportAttachmentsUseCase {
    operator fun invoke(reportIndex: Int, testData: CheckCheckMenuReportManager.RobotTestData):
            Observable<GenerateCheckCheckMenuReportAttachmentsResult>

    sealed class GenerateCheckCheckMenuReportAttachmentsResult {
        // stepCompleted counts the saved files, for example 4 of 11.
        data class StepCompleted(val stepCompleted: Int, val totalSteps: Int) : GenerateCheckCheckMenuReportAttachmentsResult()
        data class Completed(val uris: ArrayList<Uri>) : GenerateCheckCheckMenuReportAttachmentsResult()
    }
}
