/*
 * Draws a horizontal step slider: a canvas track with a thumb sits behind a row of labelled
 * elements, and the thumb snaps to one point per element. SliderPicker keeps two indices: the
 * committed one, which places the thumb, and the highlighted one, which follows the finger during
 * a drag. Canvas gestures turn a pixel x into the nearest step through nearestIndex and turn a
 * step back into a pixel x through positionForIndex. IntervalArrangement centers each element on
 * that same pixel x, so the labels line up with the snap points. Tapping an element only reports
 * it, and the local state changes only when selectedKey changes.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.input.pointer.pointerInput
import com.zensavo.dralalor.helpmetouse.composable.AspiTooltip
import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.extension.whenTrue
import com.zensavo.modchartev2.compose.extension.ifElse
import com.zensavo.modcore.ui.extension.dpToPx
import com.zensavo.modtooltips.compose.model.TooltipOverlayCutoutShape
import com.zensavo.modtooltips.model.TooltipAlignment

/**
 * selectedKey may be null, which leaves the thumb unplaced. A key that matches no element gives
 * index -1, because indexOfFirst returns -1 when nothing matches.
 */
@Composable
fun SliderPicker(
    elements: List<SliderPickerElement>,
    selectedKey: String?,
    onElementSelected: (String, SliderPickerElement) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = AppTheme.currentColors.contentLight
) {
    // Committed index, passed to SliderBackground to place the thumb. A drag changes it only when
    // the drag ends.
    val actualState = remember {
        mutableStateOf(elements.indexOfElement(selectedKey))
    }
    // Highlighted index, updated on every drag step through onValueChanged so the element under
    // the finger is shown as selected before the drag is committed.
    val selectedState = remember {
        mutableStateOf(elements.indexOfElement(selectedKey))
    }

    // remember has no keys, so the initial values above are never recomputed. This effect brings
    // both indices back in line whenever the caller passes a new selectedKey.
    LaunchedEffect(key1 = selectedKey) {
        val index = elements.indexOfElement(selectedKey)

        actualState.value = index
        selectedState.value = index
    }

    // Both layers fill the same width, which lets the Row and the canvas share one coordinate
    // system for the step positions.
    Box(
        modifier = modifier.alpha(if (enabled) 1f else .5f),
        contentAlignment = Alignment.TopStart
    ) {
        // A finished drag or a tap on the canvas commits locally first and then reports. This
        // happens even when the index is unchanged, unlike the element click below.
        SliderBackground(
            elementCount = elements.size,
            selectedIndex = actualState.value,
            enabled = enabled,
            color = color,
            onValueChanged = { selectedState.value = it },
            onDragEnd = { index ->
                actualState.value = index
                selectedState.value = index
                onElementSelected(elements[index].id, elements[index])
            },
            modifier = Modifier.fillMaxWidth()
        )

        // The Row's children are centered by IntervalArrangement on the same points the thumb
        // snaps to. weight(1f, false) caps each child at an equal share without forcing it to fill
        // that share.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                    selectableGroup()
                },
            horizontalArrangement = IntervalArrangement,
            verticalAlignment = Alignment.CenterVertically
        ) {

            elements.forEachIndexed { index, element ->
                SliderElementTooltipWrapper(
                    illustration = element.illustration,
                    label = element.title,
                    selected = selectedState.value == index,

                    enabled = enabled,
                    onClick = {
                        if (element.id != selectedKey) {
                            // The click is compared with selectedKey, not with the local state,
                            // and nothing local is updated here. The highlight moves only when the
                            // caller supplies the new key.
                            onElementSelected(element.id, element)
                        }
                    },
                    tooltipConfiguration = element.tooltipConfiguration,
                    accessibilityLabel = element.accessibilityLabel.orEmpty(),

                    modifier = Modifier.weight(1f, false)
                )
            }
        }
    }
}


/**
 * Holds the thumb's x in pixels. It is null only while no index has been given.
 */
@Composable
private fun SliderBackground(
    elementCount: Int,
    selectedIndex: Int?,
    enabled: Boolean,
    color: Color,
    onValueChanged: (Int) -> Unit,
    onDragEnd: (Int) -> Unit,
    modifier: Modifier
) {
    val borderColor = AppTheme.currentColors.accent.copy(
        alpha = if (enabled) 1f else 0.5f
    )

    // The value stays 0 until the first layout pass reports the real width through
    // onGloballyPositioned.
    val canvasWidthState = remember {
        mutableIntStateOf(0)
    }
    // At width 0, positionForIndex divides 0 by 0 and the result is NaN. Math.round(NaN) yields 0,
    // so the first value is 0f, or null when there is no index.
    val positionState = remember {
        mutableStateOf(
            selectedIndex?.positionForIndex(elementCount, canvasWidthState.intValue)
        )
    }

    // Keyed on selectedIndex and the measured width, so the thumb is repositioned when the committed
    // index changes and again once the canvas is measured or resized.
    LaunchedEffect(key1 = selectedIndex, key2 = canvasWidthState.intValue) {
        // A null index leaves the last position in place instead of clearing it.
        if (selectedIndex != null) {
            positionState.value =
                selectedIndex.positionForIndex(elementCount, canvasWidthState.intValue)

        }
    }

    Canvas(
        modifier = modifier
            .whenTrue(enabled) {
                // The gesture handlers read canvasWidthState at event time, so keying them only on
                // elementCount still picks up later width changes.
                pointerInput(key1 = elementCount) {
                    // During a drag the thumb follows the finger freely and only the highlighted
                    // index snaps. Releasing snaps the thumb as well and reports both callbacks.
                    detectDragGestures(
                        onDragStart = { offset ->
                            positionState.value = offset.x
                        },
                        onDragEnd = {
                            val newIndex = (positionState.value ?: 0f)
                                .nearestIndex(trackWidthPx, elementCount, canvasWidthState.intValue)
                            positionState.value =
                                newIndex.positionForIndex(elementCount, canvasWidthState.intValue)
                            onValueChanged(newIndex)
                            onDragEnd(newIndex)
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()
                            val position = (positionState.value ?: 0f) + dragAmount.x
                            positionState.value = position

                            val newIndex =
                                position.nearestIndex(trackWidthPx, elementCount, canvasWidthState.intValue)
                            onValueChanged(newIndex)
                        }
                    )
                }
                    .pointerInput(key1 = elementCount) {
                        // A tap jumps straight to the nearest step, taking the same commit path as
                        // the end of a drag.
                        detectTapGestures(
                            onTap = { offset ->
                                val newIndex =
                                    offset.x.nearestIndex(trackWidthPx, elementCount, canvasWidthState.intValue)
                                positionState.value =
                                    newIndex.positionForIndex(elementCount, canvasWidthState.intValue)
                                onValueChanged(newIndex)
                                onDragEnd(newIndex)
                            }
                        )
                    }
            }
            .height(sliderHeight.dp)
            .onGloballyPositioned {
                // Writing this state restarts the LaunchedEffect above, which re-places the thumb
                // for the measured width.
                canvasWidthState.intValue = it.size.width
            },
        onDraw = { sliderCanvasDrawer(fractionState = positionState, indicatorColor = borderColor, backgroundColor = color) }
    )
}

@Composable
internal fun sliderElement(
    illustration: SliderPickerElement.Illustration,
    label: String,
    selected: Boolean,
    enabled: Boolean,

    accessibilityLabel: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val selectedDescription = stringResource(id = R.string.accessibility_selected_android)
    val unselectedDescription = stringResource(id = R.string.accessibility_select_android)


    // The icon and the caption text use one colour pair, and the label below uses another.
    val iconColor = if (selected)
        AppTheme.currentColors.accentReverse
    else
        AppTheme.currentColors.icon


    val textColor = if (selected)
        AppTheme.currentColors.accent
    else
        AppTheme.currentColors.inactiveText

    // Enabled elements are clickable; both variants expose the label and the selection state
    val labelModifier = modifier
        .ifElse(
            enabled,
            {
                // The label and accessibilityLabel are merged into one node. The inner Text and
                // Icon clear their own semantics so they are not read twice.
                clickable(enabled = enabled, onClick = onClick)
                    .semantics(mergeDescendants = true) {
                        contentDescription = "$label, $accessibilityLabel"
                        stateDescription = if (selected) selectedDescription else unselectedDescription
                    }
            },
            {
                semantics(mergeDescendants = true) {
                    contentDescription = "$label, $accessibilityLabel"
                    stateDescription = if (selected) selectedDescription else unselectedDescription
                }
            }
        )

    Column(
        modifier = labelModifier,
        verticalArrangement = Arrangement.spacedBy(spacing.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.size(sliderHeight.dp),
            contentAlignment = Alignment.Center
        ) {

            when (illustration) {
                is SliderPickerElement.Illustration.Text -> {
                    Text(
                        text = illustration.text,
                        color = iconColor,
                        style = AppTheme.currentTypography.caption,
                        modifier = Modifier
                            .clearAndSetSemantics { }
                    )
                }

                is SliderPickerElement.Illustration.Icon -> {
                    Icon(
                        painter = painterResource(id = illustration.iconResId),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize.dp),
                        tint = iconColor
                    )
                }
            }
        }
        // The label is normalised to sentence case, so "MY LABEL" is shown as "My label". This
        // text is excluded from semantics because contentDescription already holds the label.
        Text(
            text = label.lowercase().replaceFirstChar { it.uppercase() },

            color = textColor,
            style = AppTheme.currentTypography.label,
            modifier = Modifier
                .clearAndSetSemantics { },
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * When a configuration is present, the same element is used as the tooltip anchor with a circular
 * cutout and the tooltip placed above. Otherwise the element is drawn directly with identical
 * arguments.
 */
@Composable
private fun SliderElementTooltipWrapper(
    illustration: SliderPickerElement.Illustration,
    label: String,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    tooltipConfiguration: TooltipConfiguration?,
    accessibilityLabel: String,
    modifier: Modifier
) {
    if (tooltipConfiguration != null) {
        AspiTooltip(
            tooltipConfiguration = tooltipConfiguration,
            tooltipOverlayCutoutShape = TooltipOverlayCutoutShape.Circle(null, null),

            tooltipAlignment = TooltipAlignment.Top,
            anchor = {
                sliderElement(
                    illustration = illustration,
                    label = label,
                    selected = selected,
                    enabled = enabled,
                    accessibilityLabel = accessibilityLabel,
                    onClick = onClick,
                    modifier = modifier
                )
            }
        )
    } else {
        sliderElement(
            illustration = illustration,
            label = label,
            selected = selected,
            enabled = enabled,
            onClick = onClick,
            modifier = modifier,
            accessibilityLabel = accessibilityLabel
        )
    }
}






val iconSize = 24f

private val sliderHeight = 46f

private val spacing = 8f

/**
 * As a top-level val, the value is computed once on first access of the file's values and is not
 * recomputed afterwards.
 */
internal val trackWidthPx = Math.round(sliderHeight.toInt().dpToPx())


/**
 * The position is measured against each step's snapped point, not against an even split of the
 * width. minBy keeps the first minimum, so a tie goes to the lower index. With snap points 60, 150
 * and 240, a position of 105 is 45 from both of the first two and gives index 0. An elementCount
 * of 0 makes minBy throw.
 */
private fun Float.nearestIndex(trackWidth: Int, elementCount: Int, canvasWidth: Int): Int {
    return (0 until elementCount).minBy { index ->
        Math.abs(
            this - index.positionForIndex(
                trackWidth = trackWidth,
                elementCount = elementCount,
                canvasWidth = canvasWidth
            )
        )
    }
}

/**
 * The snap steps under the names the slider's split-out gesture handlers call them by: the step
 * nearest a position, and the position of a step, on a canvas [widthPx] wide.
 */
internal fun positionToStep(position: Float, trackWidthPx: Int, steps: Int, widthPx: Int): Int =
    position.nearestIndex(trackWidthPx, steps, widthPx)

/**
 * This goes through the overload with an explicit track width, so callers can pass their own value
 * instead of trackWidthPx.
 */
internal fun stepToPosition(step: Int, trackWidthPx: Int, steps: Int, widthPx: Int): Float =
    step.positionForIndex(trackWidthPx, steps, widthPx)

/**
 * Uses the slider's own track width. Every in-file caller except the split-out helpers goes
 * through this overload.
 */
private fun Int.positionForIndex(elementCount: Int, canvasWidth: Int): Float {
    return this.positionForIndex(
        trackWidth = trackWidthPx,
        elementCount = elementCount,
        canvasWidth = canvasWidth
    )
}

/**
 * Example with canvas 300, track 120 and 3 elements. Index 0 has offset 0 and is pulled in by 60,
 * giving 60. Index 1 has offset 150, which is the center, so it stays at 150. Index 2 has offset
 * 300 and is pulled back by 60, giving 240. The end points are inset by half the track width.
 */
private fun Int.positionForIndex(
    trackWidth: Int,
    elementCount: Int,
    canvasWidth: Int
): Float {
    val center = canvasWidth / 2f
    val range = trackWidth / 2f
    // The division binds before the multiplication, so this is the step spacing times the index.
    // coerceAtLeast keeps one element from dividing by zero, and its single point is then pulled
    // to half the track width.
    val offset = canvasWidth / (elementCount - 1f).coerceAtLeast(1f) * this
    // Pull the position toward the center by up to half the track width
    return offset + Math.round(range * ((center - offset) / center))
}

private fun  List<SliderPickerElement>.indexOfElement(elementKey: String?): Int? {
    if(elementKey == null) return null
    // Returns -1, not null, when the key is present but no element has that id.
    return indexOfFirst { it.id == elementKey }
}

/**
 * Places each child's center on the step point for its index, using the Row's total width as the
 * canvas width. Children may therefore overlap or extend past the edges if they are wide.
 */
private val IntervalArrangement = object : Arrangement.Horizontal {
    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray
    ) {
        for (i in sizes.indices) {
            val position = i.positionForIndex(elementCount = sizes.size, canvasWidth = totalSize)
            // Subtracting half the child's width turns the center point into a start offset. For
            // example, a 100px child centered at 60 starts at 10.
            outPositions[i] = Math.round(position - sizes[i] / 2f)
        }
    }
}
