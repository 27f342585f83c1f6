/*
 * Turns a picker configuration into one adapter entry per setting. Each entry copies the setting's
 * resource ids and initial flags, and gets its own selected and enabled streams derived from the
 * configuration's shared input streams.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.view.picker.mapper

import com.zensavo.dralalor.widget.remotecontrol.component.view.picker.PickerRecyclerView
import com.zensavo.dralalor.widget.remotecontrol.component.view.picker.adapter.PickerAdapterData

fun PickerRecyclerView.Configuration.toAdapterDataList(): List<PickerAdapterData> {
    return settingConfigurations.map {
        val id = it.id
        // Each entry's streams emit whether its id is in the latest selected or enabled ids.
        // Visibility gets only an initial value, with no stream.
        PickerAdapterData(
            id,
            it.titleResourceId,
            it.imageResourceId,
            inputSelectedSettingsObservable.map { selectedSettingsId -> id in selectedSettingsId },
            inputEnabledSettingsObservable.map { enabledSettingsId -> id in enabledSettingsId },
            it.isInitiallySelected,
            it.isInitiallyEnabled,
            it.isInitiallyVisible
        )
    }
}
