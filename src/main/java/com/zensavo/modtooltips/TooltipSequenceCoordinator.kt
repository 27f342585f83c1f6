package com.zensavo.modtooltips

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.graphics.ColorUtils
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modtooltips.model.BalloonWithOverlay
import com.zensavo.modtooltips.model.TooltipAnchor
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonOverlayPadding
import com.skydoves.balloon.annotations.InternalBalloonApi
import com.skydoves.balloon.databinding.BalloonLayoutOverlayBinding
import com.skydoves.balloon.overlay.BalloonOverlayCircle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

// The overlay view takes its padding only through the library's internal padding type.
@OptIn(InternalBalloonApi::class)
class TooltipSequenceCoordinator(
    context: Context,
) {

    private val scope: Lazy<CoroutineScope> = lazy(
        initializer = ::MainScope,
    )

    @JvmField internal val overlayBinding = BalloonLayoutOverlayBinding.inflate(
        LayoutInflater.from(context),
        /* root = */ null,
        /* attachToRoot = */ false,
    )

    private val overlayWindow = PopupWindow(
        /* contentView = */ overlayBinding.root,
        /* width = */ ViewGroup.LayoutParams.MATCH_PARENT,
        /* height = */ ViewGroup.LayoutParams.MATCH_PARENT,
    ).apply {
        isClippingEnabled = false
        // Dismissing the overlay, for example by a touch outside it, also cancels the sequence and
        // closes the current tooltip.
        setOnDismissListener { this@TooltipSequenceCoordinator.dismiss() }
    }

    private val overlayPaddingAround = BalloonOverlayPadding(overlayPadding, overlayPadding, overlayPadding, overlayPadding)

    init {
        val overlayColor = CharteUtils.resolveThemeAttrData(context, R.attr.gs_content_color_dark)
        // An alpha of 204 out of 255 makes the overlay 80% opaque.
        overlayBinding.balloonOverlayView.overlayColor = ColorUtils.setAlphaComponent(overlayColor, 204)
        overlayBinding.balloonOverlayView.overlayPadding = overlayPaddingAround
    }

    /**
     * Coroutine holding the sequential display of tooltips as a job
     */
    private var sequenceJob: Job? = null

    /**
     * Current displayed tooltip that may need further dismiss calls
     */
    private var currentBalloon: Balloon? = null

    /**
     * Dismisses the current tooltip and the sequential coroutine that shows them one by one
     */
    fun dismiss() {
        sequenceJob?.cancel()
        currentBalloon?.dismiss()
        overlayWindow.dismiss()
    }

    /**
     * Displays tooltips one after the other, each one aligned on top of its anchor, and moves the
     * overlay highlight onto the anchor of the displayed tooltip.
     *
     * @param tooltips list of pairs of an anchor and its associated tooltip with its overlay
     * @param getYOffset function describing the vertical offset of the tooltip to its anchor
     * @param onTooltipDisplayedAtIndex action when displaying a new tooltip
     */
    fun showTooltipsSequentially(
        tooltips: ArrayList<Pair<TooltipAnchor, BalloonWithOverlay>>,
        getYOffset: (TooltipAnchor) -> Int,
        onTooltipDisplayedAtIndex: (Int) -> Unit,
    ) {
        // Cancels any running sequence and closes its tooltip and overlay, so two sequences never
        // overlap.
        dismiss()
        sequenceJob = scope.value.launch {
            try {
                tooltips.forEachIndexed { index, (anchor, balloonWithOverlay) ->
                    val tooltip = balloonWithOverlay.gsBalloon
                    val balloon = tooltip.balloon

                    // The overlay is shown only once, with the first tooltip, and only if its
                    // anchor is attached to a window, since showing a popup needs one.
                    if (index == 0 &&
                        anchor.view.isAttachedToWindow
                    ) {
                        withContext(Dispatchers.Main) {
                            // A failure to show the overlay is only logged, so the tooltips still
                            // appear.
                            runCatching { overlayWindow.showAtLocation(anchor.view, Gravity.CENTER, 0, 0) }
                                .onFailure { throwable ->
                                    Timber.e("TooltipSequenceCoordinator # An error occurred while showing the overlay: $throwable")
                                }
                        }
                    }

                    // Runs in the launched coroutine, so isActive turns false once dismiss() has
                    // cancelled the sequence.
                    balloon.setOnBalloonInitializedListener {
                        // The sequence may have been cancelled while the tooltip was being laid out
                        if (!isActive) balloon.dismiss()
                    }

                    // Suspends until this tooltip is shown, so tooltips appear strictly one at a
                    // time; cancellation while waiting ends the loop here.
                    balloon.awaitAlignTop(anchor.view, yOff = getYOffset(anchor))

                    onTooltipDisplayedAtIndex(index)

                    withContext(Dispatchers.Main) {
                        overlayBinding.balloonOverlayView.apply {
                            anchorView = anchor.view
                            val overlay = balloonWithOverlay.overlay
                            val overlayShape = overlay.overlayShape
                            balloonOverlayShape =
                                BalloonOverlayCircle(
                                    overlayShape.radius,
                                )
                            // Cleared so the highlight is placed from the anchor view just set
                            // rather than from an earlier position.
                            overlayPosition = null
                            overlayPadding = overlayPaddingAround
                            forceInvalidate()
                        }
                    }

                    // Set only after display, so dismiss() can close the tooltip now on screen.
                    currentBalloon = balloon
                }
            } catch (ex: CancellationException) {
                // Cancellation comes from dismiss() and is expected, so it is only logged.
                Timber.d("Tooltips # catch CancellationException")
            }
        }
    }
}
