/*
 * A scheduling feature: id, type, name, settings, and a mutable enabled flag defaulting true.
 */
package com.zensavo.modscheduling.model

import com.zensavo.modcore.iot.scheduling.model.SchedulingFeature

data class Feature (
    val id: SchedulingFeature,
    val featureType: FeatureType,
    val name: Int,
    val settings: List<Setting>,
    var isEnabled:Boolean = true
)
