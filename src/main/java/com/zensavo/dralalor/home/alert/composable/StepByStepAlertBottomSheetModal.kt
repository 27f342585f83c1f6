/*
 * Shows step-by-step alert content in a modal bottom sheet that opens fully expanded, with a
 * confirmation button below the content. The button and any dismiss request, such as a scrim tap
 * or a swipe, call the same onBottomSheetDismissed, so the caller decides when the sheet stops
 * being shown. A second composable wraps the sheet and leaves it out entirely in inspection mode.
 */
package com.zensavo.dralalor.home.alert.composable

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R
import com.zensavo.mod.content.ui.alertstepbystep.AlertStepByStepContent
import com.zensavo.mod.content.ui.alertstepbystep.AlertStepByStepData
import com.zensavo.modchartev2.compose.uikit.button.GSPrimaryButton
import com.zensavo.modcore.ui.extension.isInspectionMode

/**
 * skipPartiallyExpanded = true removes the half-open stop, so the default state moves straight
 * between hidden and expanded; callers may pass their own state, as the sample lambda does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StepByStepAlertBottomSheetModal(
    stepByStepData: AlertStepByStepData,
    onClickStepLink: (Uri) -> Unit,
    onBottomSheetDismissed: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int? = null,
    state: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    ),
) {
    ModalBottomSheet(
        modifier = modifier,
        sheetState = state,
        containerColor = AppTheme.currentColors.backgroundComplementary,
        scrimColor = AppTheme.currentAdditionalColors.scrimColor,
        onDismissRequest = onBottomSheetDismissed,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f, fill = false) sizes the content after the unweighted button, so a long
            // step list shrinks to fit instead of pushing the button out of the sheet, while short
            // content keeps its natural height.
            AlertStepByStepContent(
                stepByStepData = stepByStepData,
                onClickStepLink = onClickStepLink,
                modifier = Modifier.weight(1f, fill = false),
                iconRes = iconId
            )

            // Uses the same callback as onDismissRequest, so confirming and dismissing look
            // identical to the caller.
            GSPrimaryButton(
                text = stringResource(R.string.common_understood),
                onClick = onBottomSheetDismissed,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp)
            )
        }
    }
}

/**
 * Takes no state or modifier, so the sheet it shows gets the default fully expanding state and a
 * plain Modifier.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StepByStepAlertBottomSheetModalPreview(
    stepByStepData: AlertStepByStepData,
    onClickStepLink: (Uri) -> Unit,
    onBottomSheetDismissed: () -> Unit,
    @DrawableRes iconId: Int?,
) {
    // The modal sheet is only shown outside of inspection mode.
    if (!isInspectionMode()) {
        StepByStepAlertBottomSheetModal(
            stepByStepData = stepByStepData,
            onClickStepLink = onClickStepLink,
            onBottomSheetDismissed = onBottomSheetDismissed,
            iconId = iconId,
            modifier = Modifier
        )
    }
}
