package com.zensavo.modscheduling.ui.configuration.feature.adapter.model

import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting
import com.zensavo.modscheduling.model.Feature

/**
 * Data model used in order to bring a [Feature] and his potential already selected setting.
 */
data class FeaturesAdapterData(
    val feature: Feature,
    val initialSelectedSetting: SchedulingFeatureSetting?
)
