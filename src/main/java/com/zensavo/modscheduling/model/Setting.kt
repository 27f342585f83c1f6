/*
 * A feature setting: id, optional title, a drawable resource defaulting to ic_default, and
 * optional extra info.
 */
package com.zensavo.modscheduling.model

import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting
import com.zensavo.modcore.ui.TextResource
import com.zensavo.aspitefal.R

data class Setting (
    val id: SchedulingFeatureSetting,
    val title: TextResource?,
    val resourceId: Int? = R.drawable.ic_default,
    val additionalInfo: String? = null
)
