package com.zensavo.modscheduling.integration.initialization

/**
 * Separate flag from the one in SchedulingInitializer; setting one leaves the other as it was.
 */
object SchedulingIntegrationInitializer {

    /** check if the library is already initialized **/
    var initialized: Boolean = false

}
