/*
 * Maps each scheduling feature to its chosen setting, with null for none, plus a mutable
 * isAnUserAction flag that holders can change after construction.
 */
package com.zensavo.modscheduling.ui.configuration.feature.model

import com.zensavo.modcore.iot.scheduling.model.SchedulingFeature
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting

data class FeatureSubViewData(
    val selectedSettings: Map<SchedulingFeature, SchedulingFeatureSetting?>,
    var isAnUserAction: Boolean,
)
