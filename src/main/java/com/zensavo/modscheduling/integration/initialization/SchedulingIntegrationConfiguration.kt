/*
 * Specializes SchedulingConfiguration for the integration. The constructor passes its six
 * arguments straight to the parent, and the nested Builder passes its four to
 * SchedulingConfiguration.Builder, so both inherit every property unchanged, including the fixed
 * product name and ping address. SchedulingIntegrationInitializer.initialize loads scheduling
 * modules built from an instance of this type, but only while its initialized flag is false.
 */
package com.zensavo.modscheduling.integration.initialization

import com.zensavo.dralalor.scheduling.DralalorScheduleGatewayInterface
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modscheduling.initialization.SchedulingConfiguration
import com.zensavo.modscheduling.integration.event.TrackedScheduleFeatureServiceImpl
import com.zensavo.modscheduling.service.product.ProductGatewayInterface

/**
 * The constructor is internal, so only code in this module can create an instance directly.
 */
class SchedulingIntegrationConfiguration internal constructor(
    scheduleService: DralalorScheduleGatewayInterface,
    productService: ProductGatewayInterface,
    trackedScheduleFeatureService: TrackedScheduleFeatureServiceImpl,
    eventCollector: GSEventCollector,
    productName: TextResource,
    pingUrl: String
) : SchedulingConfiguration(scheduleService, productService, trackedScheduleFeatureService, eventCollector, productName, pingUrl){

    /**
     * Builder class to build [SchedulingIntegrationConfiguration]
     */
    class Builder(
        scheduleService: DralalorScheduleGatewayInterface,
        productService: ProductGatewayInterface,
        trackedScheduleFeatureService: TrackedScheduleFeatureServiceImpl,
        eventCollector: GSEventCollector
    ) : SchedulingConfiguration.Builder(scheduleService, productService, trackedScheduleFeatureService, eventCollector)
}
