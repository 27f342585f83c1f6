/*
 * Fills a lazy list with one header item, then one StepItem for each step in data.steps, passing
 * each step's position and the same click callback, which receives a Uri.
 */
package com.zensavo.mod.content.ui.alertstepbystep

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed

internal class LazyStepListBuilder(
    private val data: AlertStepByStepData,
    private val selectedStep: Int?,
    private val onStepClick: (Uri) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {

        // Header
        scope.item {
            // selectedStep goes only to the header and may be null.
            stepByStepHeader(data, selectedStep)
        }

        // Steps list
        scope.itemsIndexed(data.steps) { index: Int, step: AlertStepByStepData.Step ->
            StepItem(
                step = step,
                index = index,
                onStepClick = onStepClick
            )
        }
    }
}
