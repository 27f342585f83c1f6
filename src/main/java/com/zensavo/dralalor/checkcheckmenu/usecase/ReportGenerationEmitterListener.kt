/*
 * Wraps the Rx emitter of one report so the manager can push progress and completion into that
 * report's Observable.
 */
package com.zensavo.dralalor.checkcheckmenu.usecase

import com.zensavo.dralalor.checkcheckmenu.report.CheckCheckMenuReportManager
import io.reactivex.ObservableEmitter

class ReportGenerationEmitterListener(val emitter: ObservableEmitter<GenerateCheckCheckMenuReportAttachmentsUseCase.GenerateCheckCheckMenuReportAttachmentsResult>) :
    CheckCheckMenuReportManager.CheckCheckMenuReportGenerationListener
