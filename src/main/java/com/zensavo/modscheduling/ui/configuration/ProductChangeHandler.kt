/*
 * Reacts to a newly selected product by reloading the dependent blocks. It looks the product up by
 * id, takes that product's feature, start/stop, recurrence and reminder data from the initial
 * configuration, or empty defaults when there is none, and pushes each value with its display data
 * into that block's initial-data relay. InitialValuesStreamFunction subscribes it to the product
 * relay, so it also runs for the relay's current value.
 */
package com.zensavo.modscheduling.ui.configuration

import com.zensavo.modcore.iot.scheduling.model.Reminder
import com.zensavo.modscheduling.model.SchedulingProduct
import com.zensavo.modscheduling.ui.configuration.core.model.InitialValuesConfiguration
import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfigurationInitialData
import com.zensavo.modscheduling.ui.configuration.feature.model.FeatureSubViewData
import com.zensavo.modscheduling.ui.configuration.product.model.ProductSubViewData
import com.zensavo.modscheduling.ui.configuration.recurrence.model.RecurrenceSubViewData
import com.zensavo.modscheduling.ui.configuration.reminder.model.ReminderSubViewDataToDisplay
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewData
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewDataToDisplay
import com.jakewharton.rxrelay2.BehaviorRelay

/** Pushes the initial data of the selected product to the feature, start/stop, recurrence and reminder blocks. */
internal class ProductChangeHandler(
    val products: List<SchedulingProduct>,
    val configuration: InitialValuesConfiguration,
    model: SchedulingConfigurationViewModel,
    val featureInitialDataRelay: BehaviorRelay<SubViewConfigurationInitialData<FeatureSubViewData, *>>,
    val startStopInitialDataRelay: BehaviorRelay<SubViewConfigurationInitialData<StartStopSubViewData, *>>,
    val recurrenceValueRelay: BehaviorRelay<RecurrenceSubViewData>,
    val recurrenceInitialDataRelay: BehaviorRelay<SubViewConfigurationInitialData<RecurrenceSubViewData, *>>,
    val reminderInitialDataRelay: BehaviorRelay<SubViewConfigurationInitialData<Reminder, *>>
) : (ProductSubViewData) -> Unit {

    override fun invoke(data: ProductSubViewData) {
        // An id that matches no product leaves every block unchanged.
        val product = products.firstOrNull { it.id == data.productId }
        if (product != null) {
            val configuration = configuration
            val id = product.id
            // Values always come from the configuration captured at setup, not from the blocks'
            // current state.
            val features = configuration.features[id] ?: FeatureSubViewData(LinkedHashMap(), false)
            SchedulingConfigurationViewModel.applyFeatureSelection(product, features)
            featureInitialDataRelay.accept(SubViewConfigurationInitialData(features, product.features))
            val startStop = configuration.startStop[id] ?: StartStopSubViewData()
            // The start/stop display receives the recurrence value relay itself, not a snapshot of
            // its value.
            val startStopDisplay = StartStopSubViewDataToDisplay(product.isTrial, recurrenceValueRelay)
            startStopInitialDataRelay.accept(SubViewConfigurationInitialData(startStop, startStopDisplay))
            val recurrence = configuration.recurrence[id] ?: RecurrenceSubViewData()
            // Recurrence has no display data, so null is passed.
            recurrenceInitialDataRelay.accept(SubViewConfigurationInitialData(recurrence, null))
            val reminder = configuration.reminder[id] ?: Reminder()
            val reminderDisplay = ReminderSubViewDataToDisplay(product.isReminderEnabled)
            reminderInitialDataRelay.accept(SubViewConfigurationInitialData(reminder, reminderDisplay))
        }
    }
}
