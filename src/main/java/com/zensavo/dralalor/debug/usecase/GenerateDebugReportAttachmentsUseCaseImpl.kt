/*
 * Builds the debug-report attachments for one map. It first derives the robot's debug server
 * address from its Wi-Fi status, then passes that address to the report manager. The manager's
 * listener callbacks are bridged into an Observable: each progress callback becomes a
 * StepCompleted emission, and the final callback emits Completed with the URIs and then ends the
 * stream. Generation runs inside flatMapObservable, so it starts only after the address lookup
 * succeeds, fails or times out.
 */
package com.zensavo.dralalor.debug.usecase

import android.net.Uri
import com.zensavo.dralalor.debug.report.DebugReportManager
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.modcore.extension.rx.safeOnComplete
import com.zensavo.modcore.extension.rx.safeOnNext
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Generates the map/dump files to be attached to the debug report.
 */
class GenerateDebugReportAttachmentsUseCaseImpl(
        private val debugReportManager: DebugReportManager,
        private val robotInfoRxActionsDispatcher: RobotInfoRxActionsDispatcher
) : GenerateDebugReportAttachmentsUseCase {

    /**
     * If the Wi-Fi lookup fails or takes longer than five seconds, generation still runs, but it
     * receives an empty string instead of a base URL.
     */
    override fun invoke(mapId: Int): Observable<GenerateDebugReportAttachmentsUseCase.GenerateDebugReportAttachmentsResult> {
        return getRobotBaseUrl()
                // adding a 5 second timeout, we don't want to wait too long
                .timeout(5, TimeUnit.SECONDS)
                // fall back to an empty base URL if an error occurs
                .onErrorResumeNext { Single.just("") }
                // wrap zip generation with an RxJava observable
                .flatMapObservable {
                    // Only onDebugAttachmentsCompleted completes the emitter; onStepCompleted only
                    // emits progress.
                    Observable.create { emitter: ObservableEmitter<GenerateDebugReportAttachmentsUseCase.GenerateDebugReportAttachmentsResult> ->
                        debugReportManager.generateDebugReportAttachments(
                                it,
                                mapId,
                                object : DebugReportManager.DebugReportGenerationListener {
                                    override fun onDebugAttachmentsCompleted(uris: ArrayList<Uri>) {
                                        emitter.safeOnNext(GenerateDebugReportAttachmentsUseCase.GenerateDebugReportAttachmentsResult.Completed(uris))
                                        emitter.safeOnComplete()
                                    }

                                    override fun onStepCompleted(stepCompleted: Int, totalSteps: Int) {
                                        emitter.safeOnNext(GenerateDebugReportAttachmentsUseCase.GenerateDebugReportAttachmentsResult.StepCompleted(stepCompleted, totalSteps)
                                        )
                                    }
                                }
                        )
                    }
                }
    }

    private fun getRobotBaseUrl(): Single<String> {
        return robotInfoRxActionsDispatcher
                .getWifiStatusSingle()
                .map { it.ipAddress }
                .map { "http://$it:10009" }
    }
}
