package com.zensavo.modscheduling.integration.initialization

import org.koin.core.context.loadKoinModules
import scheduling.di.configureSchedulingModule

/**
 * Separate flag from the one in SchedulingInitializer; setting one leaves the other as it was.
 */
object SchedulingIntegrationInitializer {

    /** check if the library is already initialized **/
    var initialized: Boolean = false

    /**
     * Loads the scheduling services built from [configuration] once; later calls change nothing.
     */
    fun initialize(configuration: SchedulingIntegrationConfiguration) {
        if (initialized) return
        loadKoinModules(configureSchedulingModule(configuration))
        initialized = true
    }

}
