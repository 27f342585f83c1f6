/*
 * Turns an ordered list of tooltip steps into Balloon popups, one per step, each paired with that
 * step's anchor. For each step it builds a balloon from the shared tooltip layout and fills in the
 * step counter, the title and the button label. It wires the action and close buttons to dismiss
 * the balloon and then run the step's next or close callback. The result keeps input order and
 * carries each balloon's alignment and overlay shape for whatever shows them.
 */
package com.zensavo.modtooltips.model.mapper

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.ui.extension.setOnClickListenerWithThrottle
import com.zensavo.modtooltips.model.BalloonWithOverlay
import com.zensavo.modtooltips.model.GSBalloon
import com.zensavo.modtooltips.model.TooltipContextualizedUiData
import com.zensavo.modtooltips.model.TooltipOverlay
import com.zensavo.modtooltips.model.TooltipStepData
import com.zensavo.modtooltips.model.TooltipAnchor
import app.tooltip.contextual.TooltipConditionCheck
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

internal fun ArrayList<TooltipStepData>.createStepBalloons(
    context: Context,
    lifecycleOwner: AbsMviFragment<*, *, *>,
    onNextClick: (TooltipStepData) -> Unit,
    onCloseClick: (TooltipStepData) -> Unit
): ArrayList<Pair<TooltipAnchor, BalloonWithOverlay>> {
    // One pair per step, in input order; an empty list gives an empty result.
    val result = ArrayList<Pair<TooltipAnchor, BalloonWithOverlay>>(this.size)

    this.forEach { tooltipStepData: TooltipStepData ->
        // The checks hand the step to the callbacks; each click goes on with the sequence (true).
        val nextManager = TooltipConditionCheck({ step: Any? -> onNextClick(step as TooltipStepData); true }, tooltipStepData, 0)
        val closeManager = TooltipConditionCheck({ step: Any? -> onCloseClick(step as TooltipStepData); true }, tooltipStepData, 1)
        val tooltipUiData = tooltipStepData.tooltip
        val buttonLabel = context.getString(tooltipStepData.buttonLabel)
        // Built from the resolved label, the step position and both checks; the button listeners
        // below call its onNextClick and onCloseClick.
        val tooltipContextualizedUiData = TooltipContextualizedUiData(
            buttonLabel,
            tooltipStepData.currentStep,
            tooltipStepData.totalStepCount,
            nextManager,
            closeManager,
        )

        // Touching outside or on the overlay doesn't dismiss it, and no overlay is drawn, so only
        // the two buttons below close the balloon; the overlay shape goes separately into the
        // TooltipOverlay.
        val tooltipStateUi = Balloon.Builder(context)
            .setLifecycleOwner(lifecycleOwner)
            .setLayout(R.layout.view_common_tooltip)
            .setBackgroundColor(
                CharteUtils.resolveThemeAttrData(context, R.attr.gs_background_color_main)
            )
            .setWidthRatio(1.0f)
            .setMarginHorizontal(24)
            .setMarginBottom(24)
            .setHeight(BalloonSizeSpec.WRAP)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowSize(12)
            .setCornerRadius(8f)
            .setArrowColor(CharteUtils.resolveThemeAttrData(context, R.attr.gs_background_color_main))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setDismissWhenTouchOutside(false)
            .setDismissWhenOverlayClicked(false)
            .setIsVisibleOverlay(false)
            .setArrowPosition(0.5f)
            .build()

        tooltipStateUi.getContentView().apply {
            findViewById<TextView>(R.id.tv_step).apply {
                // Shows position over total, so step 2 of 3 reads "2/3"; with 1 of 1 the rule
                // below hides it.
                text = "${tooltipStepData.currentStep}/${tooltipStepData.totalStepCount}"
                // Hidden only for a single-step tooltip
                isVisible = !(tooltipStepData.currentStep == 1 && tooltipStepData.currentStep == tooltipStepData.totalStepCount)
            }
            findViewById<TextView>(R.id.tv_title).text =
                context.getString(tooltipUiData.title)
            findViewById<TextView>(R.id.tv_bottom_action).text = buttonLabel

            // Dismisses this balloon before running the step's next action, so it is already
            // closing when that action runs; the close button below does the same.
            findViewById<View>(R.id.tv_bottom_action).setOnClickListenerWithThrottle {
                tooltipStateUi.dismiss()
                tooltipContextualizedUiData.onNextClick()
            }

            findViewById<View>(R.id.iv_close).setOnClickListenerWithThrottle {
                tooltipStateUi.dismiss()
                tooltipContextualizedUiData.onCloseClick()
            }
            // The layout's description is always hidden here, and the close icon is forced
            // visible.
            findViewById<View>(R.id.tv_description).visibility = View.GONE
            findViewById<View>(R.id.iv_close).visibility = View.VISIBLE
        }

        val tooltipOverlay = TooltipOverlay(tooltipUiData.overlayShape)

        // The anchor is passed through unchanged.
        result.add(tooltipStepData.anchor to BalloonWithOverlay(GSBalloon(tooltipStateUi, tooltipUiData.alignment), tooltipOverlay))
    }
    return result
}
