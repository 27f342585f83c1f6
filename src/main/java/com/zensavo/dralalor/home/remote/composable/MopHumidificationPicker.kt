/*
 * Shows a section title above a slider for picking a mop humidification level, with the slider
 * anchored to a tooltip. Each available item becomes a slider element keyed by its enum name, and
 * a selection turns that key back into the item and passes it to onPickMopHumidification. The
 * caller owns the selection: the picker shows selectedMopHumidification and only reports picks, so
 * the caller must feed the new value back for the slider to move.
 */
package com.zensavo.dralalor.home.remote.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zensavo.dralalor.helpmetouse.composable.AspiTooltip
import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.widget.compose.SliderPickerElement
import com.zensavo.dralalor.widget.compose.SliderPicker
import com.zensavo.modcore.ui.extension.dpToPx
import com.zensavo.modtooltips.compose.model.Padding
import com.zensavo.modtooltips.compose.model.TooltipOverlayCutoutShape
import com.zensavo.modtooltips.model.TooltipAlignment

@Composable
fun MopHumidificationPicker(
    selectedMopHumidification: MopHumidificationPickerItem,
    availableMopHumidifications: ArrayList<MopHumidificationPickerItem>,
    enabled: Boolean,
    onPickMopHumidification: (MopHumidificationPickerItem) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        SectionTitle(stringResource(R.string.remote_mop_humidification_section_title))
        AspiTooltip(
            TooltipConfiguration.Remote.MopHumidificationBlock,
            tooltipOverlayCutoutShape = TooltipOverlayCutoutShape.RoundedRectangle(padding = 8.dpToPx().let {
                Padding(
                    it,
                    it,
                    it,
                    it
                )
            }),
            tooltipAlignment = TooltipAlignment.Top
        ) {
            // The key given to each element and to selectedKey is the item's name, which is why
            // valueOf can rebuild the item in onElementSelected; valueOf throws if the key is not
            // a constant name, so the keys must stay enum names.
            SliderPicker(
                elements = availableMopHumidifications.map {
                    SliderPickerElement(
                        it.name,
                        illustration = SliderPickerElement.Illustration.Icon(it.iconResId),
                        stringResource(it.labelResId)
                    )
                },
                selectedKey = selectedMopHumidification.name,
                // Slider elements are identified by the item's enum name
                onElementSelected = { id, _ ->
                    onPickMopHumidification(MopHumidificationPickerItem.valueOf(id))
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled
            )
        }
    }
}
