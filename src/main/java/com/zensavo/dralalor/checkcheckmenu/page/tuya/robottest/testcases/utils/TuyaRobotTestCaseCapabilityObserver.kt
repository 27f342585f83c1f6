package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils

import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.modiottuya.appliancecapabilities.universalcapability.UniversalCapability
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

/**
 * This interface defines methods to observe capability status changes of an appliance.
 */
interface TuyaRobotTestCaseCapabilityObserver {

    /**
     * Observe the appliance's capabilities, the whole list at each report.
     */
    fun observeCapabilityChanges(): Flow<List<UniversalCapability>>

    /**
     * Suspend until the appliance switches to at least one of the given statuses, within [timeOut].
     */
    suspend fun awaitCapabilityStatus(timeOut: Duration, vararg status: DralaLorCapability.Status)

}
