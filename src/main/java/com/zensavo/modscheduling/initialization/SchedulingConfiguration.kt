/*
 * Holds the services and fixed settings the scheduling module is configured with. The constructor
 * is internal, and SchedulingIntegrationConfiguration extends both this class and its open
 * Builder.
 */
package com.zensavo.modscheduling.initialization

import com.zensavo.dralalor.scheduling.DralalorScheduleGatewayInterface
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modscheduling.integration.event.TrackedScheduleFeatureServiceImpl
import com.zensavo.modscheduling.service.product.ProductGatewayInterface

open class SchedulingConfiguration internal constructor(
    val scheduleService: DralalorScheduleGatewayInterface,
    val productService: ProductGatewayInterface,
    val trackedScheduleFeatureService: TrackedScheduleFeatureServiceImpl,
    val eventCollector: GSEventCollector,
    val productName: TextResource,
    val pingUrl: String
) {

    /**
     * Builder class to build [SchedulingConfiguration]
     */
    @Suppress("UNUSED")
    open class Builder(
        scheduleService: DralalorScheduleGatewayInterface,
        productService: ProductGatewayInterface,
        trackedScheduleFeatureService: TrackedScheduleFeatureServiceImpl,
        eventCollector: GSEventCollector
    ) {

        /**
         * Of the four builder arguments, only productService is kept as a property; the other
         * three are not stored.
         */
        val productService = productService

        /**
         * A fixed name, not taken from any argument.
         */
        val productName: TextResource = TextResource.fromString("product")
        /**
         * A fixed ping address; no builder argument can change it.
         */
        val pingUrl = "8.8.8.8"
    }

}
