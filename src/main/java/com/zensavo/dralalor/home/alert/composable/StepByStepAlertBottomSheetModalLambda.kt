/*
 * Holds a ready-made sample of the step-by-step sheet that starts expanded, fed with sample data
 * and stored callbacks instead of real handlers.
 */
package com.zensavo.dralalor.home.alert.composable

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.ClickCallbackLambda
import com.zensavo.mod.content.ui.alertstepbystep.createSampleData

/**
 * The Expanded standard state replaces the default so the sheet is open at first composition, and
 * remember keeps the same callback objects across recompositions.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val stepByStepAlertBottomSheetModalLambda: @Composable () -> Unit = {
    StepByStepAlertBottomSheetModal(
        state = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded),
        stepByStepData = createSampleData(),
        onClickStepLink = remember { ActionHandler(0) },
        onBottomSheetDismissed = remember { ClickCallbackLambda(9) },
    )
}
