/*
 * Supplies the initial configuration when loading the existing schedule fails, reusing the
 * per-product defaults that were already computed and the given default schedule name. The mode 1
 * stage of InitialValuesStreamFunction passes it to onErrorReturn, so any failure ends in this
 * configuration.
 */
package com.zensavo.modscheduling.ui.configuration

import com.zensavo.modcore.iot.scheduling.model.Reminder
import com.zensavo.modscheduling.model.SchedulingProduct
import com.zensavo.modscheduling.ui.configuration.core.model.InitialValuesConfiguration
import com.zensavo.modscheduling.ui.configuration.feature.model.FeatureSubViewData
import com.zensavo.modscheduling.ui.configuration.product.model.ProductSubViewData
import com.zensavo.modscheduling.ui.configuration.recurrence.model.RecurrenceSubViewData
import com.zensavo.modscheduling.ui.configuration.startstop.model.StartStopSubViewData
import io.reactivex.functions.Function

/** Initial values used when the schedules could not be loaded; a single product is preselected. */
internal class FallbackInitialValuesFunction(
    val products: List<SchedulingProduct>,
    val defaultScheduleName: String,
    val reminders: Map<String, Reminder?>,
    val recurrences: Map<String, RecurrenceSubViewData>,
    val startStops: Map<String, StartStopSubViewData>,
    val features: Map<String, FeatureSubViewData>
) : Function<Throwable, InitialValuesConfiguration> {

    /**
     * The throwable is not inspected, so every failure yields the same defaults.
     */
    override fun apply(error: Throwable): InitialValuesConfiguration {
        // Starts with no product selected, so with zero or several products nothing is
        // preselected.
        val productSubViewData = ProductSubViewData(null, null)
        // Only a one-element list is auto-selected; for example, with products [A] the result
        // carries A.id and A.name.
        if (products.size == 1) {
            val schedulingProduct = products[0]
            productSubViewData.productId = schedulingProduct.id
            productSubViewData.productName = schedulingProduct.name
        }
        // These are the same map instances that InitialValuesMapper receives on the success path.
        return InitialValuesConfiguration(defaultScheduleName, reminders, recurrences, startStops, productSubViewData, features)
    }
}
