package com.zensavo.dralalor.guidedtour

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Preview with three copies of one sample step, starting on the first, with no-op callbacks and
 * the first step not being the last.
 */
@Composable
private fun GuidedTourScreenPreviewContent() {
    val isLastStep = false
    // remember keeps the same lambda instances across recompositions.
    val onFinishClicked = remember { {} }
    val onNextClicked = remember { { _: Int -> } }
    val onExitClicked = remember { {} }
    GuidedTourLayout(
        steps = listOf(zonesStep, zonesStep, zonesStep),
        currentStep = 0,
        isLastStep = isLastStep,
        onExitClicked = onExitClicked,
        onNextClicked = onNextClicked,
        onFinishClicked = onFinishClicked
    )
}
