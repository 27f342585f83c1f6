/*
 * Declares how attachment files for one map's debug report are built, with progress steps streamed
 * first and the resulting file URIs at the end.
 */
package com.zensavo.dralalor.debug.usecase

import android.net.Uri
import io.reactivex.Observable
import java.util.ArrayList

interface GenerateDebugReportAttachmentsUseCase {
    operator fun invoke(mapId: Int): Observable<GenerateDebugReportAttachmentsResult>

    sealed class GenerateDebugReportAttachmentsResult {

        data class Completed(val uris: ArrayList<Uri>): GenerateDebugReportAttachmentsResult()

        data class StepCompleted(val stepCompleted: Int, val totalSteps: Int): GenerateDebugReportAttachmentsResult()
    }
}
