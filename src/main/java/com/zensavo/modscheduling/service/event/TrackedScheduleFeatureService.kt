package com.zensavo.modscheduling.service.event

import com.zensavo.modcore.iot.scheduling.model.SchedulingFeature
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting
import com.zensavo.modscheduling.extension.toApiName

/**
 * SchedulingService implements it; the configuration screen tracks a saved schedule's settings under
 * the names it gives them (a null name leaves the entry out).
 */
interface TrackedScheduleFeatureService {
    fun getFeature(feature: SchedulingFeature): String? = feature.toApiName()

    fun getSetting(setting: SchedulingFeatureSetting): String? = setting.name
}
