package com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.view

import android.content.Context
import android.view.View
import com.zensavo.aspitefal.R
import kotlin.math.min

/**
 * The carousel's margins from the header above it and the appliance name below it.
 */
class ApplianceSelectionV3CarouselConfigurationResources(context: Context) {
    val marginTopPx: Int = context.resources.getDimensionPixelSize(R.dimen.appliance_selection_v3_carousel_margin_top)
    val marginBottomPx: Int = context.resources.getDimensionPixelSize(R.dimen.appliance_selection_v3_carousel_margin_bottom)

    companion object {
        /** How much bigger the current cover is than its neighbours. */
        const val maxScaleFactor: Float = 1.5f
    }
}

/**
 * Sizes the covers to the room left between the view above the carousel and the one below it: the
 * current (scaled) cover takes that height, and three covers fit across the container.
 */
fun ApplianceSelectionV3CarouselAccessibilityProofView.updateCoverSize(
    containerWidth: Int,
    marginTopPx: Int,
    marginBottomPx: Int,
    topView: View,
    bottomView: View
) {
    val coverHeight = (bottomView.top - topView.bottom - marginTopPx - marginBottomPx).coerceAtLeast(0)
    setCoverSize(min(containerWidth / 3, coverHeight), coverHeight)
}
