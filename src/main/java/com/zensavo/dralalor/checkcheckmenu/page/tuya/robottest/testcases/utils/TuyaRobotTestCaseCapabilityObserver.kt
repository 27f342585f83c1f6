package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils

import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import kotlinx.coroutines.flow.Flow

/**
 * This interface defines methods to observe capability status changes of an appliance.
 */
interface TuyaRobotTestCaseCapabilityObserver {

    /**
     * Observe capability statuses.
     */
    fun observeCapabilityChanges(): Flow<DralaLorCapability.Status>

    /**
     * Suspend until the appliance switches to at least one of the given statuses, within [timeout] milliseconds.
     */
    suspend fun awaitCapabilityStatus(timeout: Long, statusChoice: Array<DralaLorCapability.Status>)

}
