package com.zensavo.modscheduling.ui.configuration.feature.adapter.model

import com.zensavo.modscheduling.model.Setting

/**
 * Data model used to convert a [Setting] in specific data for the FeaturesSettingAdapter.
 *
 * @property setting The [Setting] he represents.
 * @property isSelected The selected state of this setting.
 */
data class FeaturesSettingAdapterData(val setting: Setting, var isSelected: Boolean)
