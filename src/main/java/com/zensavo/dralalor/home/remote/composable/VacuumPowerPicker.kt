/*
 * Lays out a titled power section above a slider picker of the given vacuum powers. Each item
 * becomes a slider element keyed by its enum name and showing its icon, localized label and
 * tooltip. The selected item's name picks the highlighted element. A chosen element id is turned
 * back into an item by name and passed to the callback.
 */
package com.zensavo.dralalor.home.remote.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.widget.compose.SliderPicker
import com.zensavo.dralalor.widget.compose.SliderPickerElement
import com.zensavo.aspitefal.R

@Composable
internal fun VacuumPowerPicker(
    selectedVacuumPower: VacuumPowerPickerItem,
    availableVacuumPowers: ArrayList<VacuumPowerPickerItem>,
    enabled: Boolean,
    onPickVacuumPower: (VacuumPowerPickerItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Twelve dp separates the title from the slider.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        SectionTitle(text = stringResource(id = R.string.remote_power_section_title))

        // An element id that matches no item name falls back to NORMAL, so the callback gets a
        // non-null item. The callback's second argument is ignored.
        SliderPicker(
            elements = availableVacuumPowers.map { item ->
                SliderPickerElement(
                    id = item.name,
                    illustration = SliderPickerElement.Illustration.Icon(iconResId = item.iconResId),
                    title = stringResource(id = item.labelResId),
                    tooltipConfiguration = item.tooltipConfiguration,
                )
            },
            selectedKey = selectedVacuumPower.name,
            onElementSelected = { selectedElementId, _ ->
                val pickedVacuumPower = VacuumPowerPickerItem.fromName(selectedElementId)
                    ?: VacuumPowerPickerItem.NORMAL
                onPickVacuumPower(pickedVacuumPower)
            },
            enabled = enabled,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
