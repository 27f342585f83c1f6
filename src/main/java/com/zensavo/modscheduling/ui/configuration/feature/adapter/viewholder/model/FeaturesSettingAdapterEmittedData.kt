/*
 * Pairs one scheduling feature setting with a flag telling whether it is the selected one.
 */
package com.zensavo.modscheduling.ui.configuration.feature.adapter.viewholder.model

import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting

data class FeaturesSettingAdapterEmittedData(
    val setting: SchedulingFeatureSetting,
    val isSelected: Boolean,
)
