/*
 * Sets the rules for the features sub view. It reports the FEATURES view type and uses a missing
 * feature setting as its error. A selection counts as valid only when every feature key maps to a
 * non-null setting.
 */
package com.zensavo.modscheduling.ui.configuration.feature

import com.zensavo.modscheduling.model.Feature
import com.zensavo.modscheduling.ui.configuration.core.ConfigurationErrorTypes
import com.zensavo.modscheduling.ui.configuration.core.ViewTypes
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.SubViewModel
import com.zensavo.modscheduling.ui.configuration.feature.model.FeatureSubViewData

/**
 * Handle feature sub view
 */
internal class FeaturesSubViewModel : SubViewModel<FeatureSubViewData, List<Feature>>() {

    override fun getViewType(): ViewTypes {
        return ViewTypes.FEATURES
    }

    override fun getConfigurationErrorType(): ConfigurationErrorTypes {
        return ConfigurationErrorTypes.FEATURES_SETTING_MISSING
    }

    override fun validate(value: FeatureSubViewData): Boolean {
        // An empty settings map passes, because all is true when there are no entries.
        return value.selectedSettings.values.all { it != null }
    }
}
