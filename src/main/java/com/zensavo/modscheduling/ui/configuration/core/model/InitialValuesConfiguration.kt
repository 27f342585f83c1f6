package com.zensavo.modscheduling.ui.configuration.core.model

import com.zensavo.modcore.iot.scheduling.model.Reminder
import com.zensavo.modscheduling.ui.configuration.feature.model.FeatureSubViewData
import com.zensavo.modscheduling.ui.configuration.recurrence.model.RecurrenceSubViewData
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewData
import com.zensavo.modscheduling.ui.configuration.product.model.ProductSubViewData

/**
 * Data class representing the preset values for each sub view configuration.
 */
internal data class InitialValuesConfiguration(
        val name: String,
        val reminder: Map<String, Reminder?>,
        val recurrence: Map<String, RecurrenceSubViewData>,
        val startStop: Map<String, StartStopSubViewData>,
        val product: ProductSubViewData,
        val features: Map<String, FeatureSubViewData>
)
