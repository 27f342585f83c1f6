package com.zensavo.modtooltips.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.zIndex
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.extension.whenTrue
import kotlinx.coroutines.flow.Flow

/**
 * Provides the [TooltipOverlayController] of the enclosing [GSTooltipOverlay].
 */
val LocalTooltipOverlayController = staticCompositionLocalOf { TooltipOverlayController() }

/**
 * A Compose-based overlay that renders a translucent popup with a "cutout" behind a highlighted
 * composable. The overlay blocks interaction with the rest of the screen via [Popup], and the
 * cutout is managed by [TooltipOverlayController].
 *
 * This composable observes the [ComposeTooltipCoordinator] to show / hide the overlay.
 * Receive the [TooltipOverlayController] via [LocalTooltipOverlayController],
 * for managing the [TooltipOverlayCutoutShape].
 *
 * @param modifier optional [Modifier] to apply to the background [Box]
 * @param color the overlay background colour (default: theme colour at 80% opacity)
 * @param controller the [TooltipOverlayController] managing the cutout shape (created automatically if not provided)
 * @param coordinator the [ComposeTooltipCoordinator] to observe (resolved from DI context / inspection mode if not provided)
 * @param content slot for the rest of your host UI - rendered below the overlay popup
 */
@Composable
fun GSTooltipOverlay(
    modifier: Modifier = Modifier,
    color: Color = GSComposeTheme.colors.scrim.copy(alpha = 0.8f),
    controller: TooltipOverlayController = remember { TooltipOverlayController() },
    coordinator: ComposeTooltipCoordinator = rememberComposeTooltipCoordinator(),
    content: @Composable () -> Unit
) {
    // The controller starts at Hidden, so this reads Hidden until something writes to it; every
    // change recomposes the popup and re-keys its layout listener.
    val currentCutoutState: TooltipOverlayCutoutState by controller.cutoutState.collectAsState()
    // Starts as false so no overlay flashes in before the coordinator emits its first value.
    val anyTooltipShown: Boolean by (coordinator.observeEvents() as Flow<Boolean>).collectAsState(initial = false)

    // Only the content in this block sees this controller; outside it, the default supplies a
    // fresh, unrelated controller.
    CompositionLocalProvider(
        LocalTooltipOverlayController provides controller,
    ) {
        GSTooltipPopup(
            visible = anyTooltipShown,
            cutoutState = currentCutoutState,
            modifier = modifier,
            color = color,
            content = content
        )
    }
}

/**
 * The popup is drawn only while visible, but content is always composed, so hiding the overlay
 * never tears down the host UI.
 */
@Composable
private fun GSTooltipPopup(
    visible: Boolean,
    cutoutState: TooltipOverlayCutoutState,
    modifier: Modifier,
    color: Color,
    content: @Composable () -> Unit
) {
    if (visible) {
        // Held outside the Popup so the listener can write the shape and the draw block reads it;
        // it resets to null each time the overlay becomes visible again.
        val cutoutShape = remember { mutableStateOf<Shape?>(null) }

        // A non-focusable popup sits above the host window without taking focus.
        Popup(properties = PopupProperties(focusable = false)) {
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .whenTrue(cutoutShape.value != null) {
                        // Until a cutout shape is known nothing is drawn, so the overlay stays
                        // fully transparent rather than covering the target.
                        drawWithCache {
                            onDrawBehind {
                                val currentCutoutShape = cutoutShape.value

                                if (currentCutoutShape != null) {
                                    // The outline is built at the full overlay size; it is the
                                    // shape's own geometry that places the hole within the screen.
                                    val outline = currentCutoutShape.createOutline(size, layoutDirection, this)

                                    // Full screen rect (explicit rect, not derived from a rounded shape)
                                    val screenPath = Path().apply { addRect(Rect(Offset.Zero, size)) }

                                    // Turn the cutout outline into a path
                                    val cutoutPath = when (outline) {
                                        is Outline.Rectangle -> Path().apply { addRect(outline.rect) }
                                        is Outline.Rounded -> Path().apply { addRoundRect(outline.roundRect) }
                                        is Outline.Generic -> Path().apply { addPath(outline.path) }
                                    }

                                    // Subtract the cutout from the screen rect
                                    val combinedPath = Path().apply {
                                        // With Difference the result is the screen rect minus the
                                        // cutout; an empty cutout leaves the whole screen filled.
                                        op(
                                            path1 = screenPath,
                                            path2 = cutoutPath,
                                            operation = PathOperation.Difference
                                        )
                                    }

                                    // Finally draw the combined path (which is the screen minus the cutout)
                                    drawPath(path = combinedPath, color = color)
                                }
                            }
                        }
                    }.clickable(enabled = false, onClick = {}) // we block any actions under the overlay
                    .zIndex(0f)
                    .onGloballyPositioned(
                        remember(cutoutState) {
                            // Re-created only when cutoutState changes, so a new state installs a
                            // fresh listener while repeated layouts reuse the old one.
                            OverlayLayoutListener(
                                cutoutState = cutoutState,
                                shapeState = cutoutShape as MutableState<Any>
                            )
                        }
                    )
            )
        }
    }
    // Composed after the popup, yet the Popup still renders in its own window above it.
    content()
}
