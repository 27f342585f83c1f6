package com.zensavo.dralalor.home

/**
 * Opens the step-by-step bottom sheet for an alert only when every piece of data can be resolved.
 */
class OpenStepByStepAlertAction(
    private val action: HomeViewModel.HomeAction.OpenStepByStepAlertBottomSheet,
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() {

        // Each early return leaves the bottom sheet unchanged; exceptions are swallowed by
        // runCatching and likewise publish nothing.
        runCatching {
            // Retrieve the latest current iot appliance
            val appliance = viewModel.getCurrentIotAppliance() ?: return
            // Retrieve the appliance id if present
            val applianceId = appliance.applianceId ?: return

            // Build the alert step by step data if present on the device
            val alertStepByStepData = viewModel.getAlertStepByStepDataFromAlertCode.getStepByStepDataFromAlertCode(
                locale = applianceId,
                alertCode = action.alertCode
            ) ?: return

            // Publish result in case the alert can be found on the device
            viewModel.publishActionResult(
                HomeViewModel.HomeActionResult.BottomSheetStateChanged(
                    homeBottomSheetState = HomeContract.HomeBottomSheetState.StepByStepAlert(
                        alertData = alertStepByStepData,
                        alertCriticality = action.alertCriticality
                    )
                )
            )
        }

        // Don't publish anything in case the error occurs
    }
}
