package com.zensavo.modscheduling.ui.configuration.feature.adapter.viewholder

import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import com.zensavo.modscheduling.model.Feature
import com.zensavo.modscheduling.ui.configuration.feature.adapter.FeaturesSettingAdapter
import com.zensavo.modscheduling.ui.configuration.feature.adapter.viewholder.model.FeaturesViewHolderEmittedData

/**
 * Simple class destined to be an intermediate between the [FeaturesSettingAdapter] and the
 * listener given to [FeaturesViewHolder].
 *
 * @property listener The listener given to [FeaturesViewHolder].
 * @property feature  The [Feature] concerned by this adapter.
 */
class FeatureSettingsListener(
    val listener: AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<FeaturesViewHolderEmittedData>?,
    val feature: Feature
) : FeaturesSettingAdapter.OnSelectedItemsChangeListener
