/*
 * Describes one slider picker option: an id, a title, an icon or text illustration, and optional
 * tooltip and accessibility data. @Stable lets Compose treat equal instances as unchanged.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.runtime.Stable
import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.modtooltips.model.TooltipAlignment

@Stable
data class SliderPickerElement(
    val id: String,
    val illustration: Illustration,
    val title: String,
    val tooltipConfiguration: TooltipConfiguration? = null,
    val tooltipAlignment: TooltipAlignment = TooltipAlignment.Top,
    val accessibilityLabel: String? = null
) {
    /**
     * The sealed type makes renderers handle exactly the icon and text cases.
     */
    sealed class Illustration {
        data class Icon(val iconResId: Int) : Illustration()
        data class Text(val text: String) : Illustration()
    }
}
