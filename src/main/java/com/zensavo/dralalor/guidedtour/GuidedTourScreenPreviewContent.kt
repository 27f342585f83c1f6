package com.zensavo.dralalor.guidedtour

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Preview with three copies of one dummy step, starting on the first, with no-op callbacks and
 * going back disabled.
 */
@Composable
private fun GuidedTourScreenPreviewContent() {
    val canGoBack = false
    // remember keeps the same lambda instances across recompositions.
    val didSwipePreviousStep = remember { {} }
    val didSwipeNextStep = remember { { _: Int -> } }
    val didTouchClose = remember { {} }
    GuidedTourLayout(
        steps = listOf(DummyGuidedTourStep, DummyGuidedTourStep, DummyGuidedTourStep),
        currentStepIndex = 0,
        canGoBack = canGoBack,
        didSwipePreviousStep = didSwipePreviousStep,
        didSwipeNextStep = didSwipeNextStep,
        didTouchClose = didTouchClose
    )
}
