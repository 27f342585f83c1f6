/*
 * Turns results of the check-menu use cases into what the actions view model consumes. invoke
 * dispatches on the input's type. Attachment-generation results go through mapReportGeneration and
 * come back as an Observable of action results. Any other input is cast to RobotEnvironment and
 * handed to switchEnvironment, so a value of another type fails that cast. Both mapper functions
 * build a new lambda on each call and keep no state beyond the view model.
 */
package com.zensavo.dralalor.checkcheckmenu.page.actions

import com.zensavo.dralalor.activitylogs.ActivityLogsLambda
import com.zensavo.dralalor.appliances.service.MappingFunctionAdapter
import com.zensavo.dralalor.checkcheckmenu.usecase.GenerateCheckCheckMenuReportAttachmentsUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.GetOrSetRobotEnvironmentStatusUseCase
import io.reactivex.Observable
import io.reactivex.internal.operators.single.SingleMap

class CheckCheckMenuActionMapper(private val viewModel: ActionsCheckCheckMenuViewModel) {

    /**
     * A StepCompleted result emits exactly one progress item, passing its counts through unchanged
     * (step 2 of 5 gives 2 and 5). The Completed branch emits nothing until the view model's
     * report-body Single succeeds, and that Single's error reaches subscribers as the Observable's
     * error.
     */
    fun mapReportGeneration(): (GenerateCheckCheckMenuReportAttachmentsUseCase.GenerateCheckCheckMenuReportAttachmentsResult) -> Observable<*> = { result ->
        when (result) {
            is GenerateCheckCheckMenuReportAttachmentsUseCase.GenerateCheckCheckMenuReportAttachmentsResult.StepCompleted -> {
                Observable.just(ActionsCheckCheckMenuViewModel.ActionsCheckCheckMenuActionResult.ReportGeneration.Attachments.StepCompleted(result.stepCompleted, result.totalSteps))
            }
            is GenerateCheckCheckMenuReportAttachmentsUseCase.GenerateCheckCheckMenuReportAttachmentsResult.Completed -> {
                // Builds the report body, then combines it with the completed attachments result
                SingleMap(viewModel.generateCheckCheckMenuReportBody(), MappingFunctionAdapter(6, ActivityLogsLambda(result, 3) as Function1<Any, Any>)).toObservable()
            }
        }
    }

    /**
     * Toggles between two environments: PROD becomes STAGING, and every other value, STAGING
     * included, becomes PROD. The lambda returns whatever setRobotEnvironment returns.
     */
    fun switchEnvironment(): (GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment) -> Any = { currentEnv ->
        viewModel.getOrSetRobotEnvironmentStatus.setRobotEnvironment(
                when (currentEnv) {
                    GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment.PROD -> GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment.STAGING
                    else -> GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment.PROD
                })
    }

    /**
     * Runs the step for its input, as the lambda holders call the mapper: an attachment-generation
     * result is mapped to its action result stream, a robot environment is switched.
     */
    operator fun invoke(input: Any?): Any = when (input) {
        is GenerateCheckCheckMenuReportAttachmentsUseCase.GenerateCheckCheckMenuReportAttachmentsResult -> mapReportGeneration()(input)
        else -> switchEnvironment()(input as GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment)
    }
}
