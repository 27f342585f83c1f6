/*
 * Carries a scheduling feature together with its chosen setting, where null means no setting is
 * chosen for that feature.
 */
package com.zensavo.modscheduling.ui.configuration.feature.adapter.viewholder.model

import com.zensavo.modcore.iot.scheduling.model.SchedulingFeature
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting

data class FeaturesViewHolderEmittedData(
    val feature: SchedulingFeature,
    val selectedSetting: SchedulingFeatureSetting?,
)
