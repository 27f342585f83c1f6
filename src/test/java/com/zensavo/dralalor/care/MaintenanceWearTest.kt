package com.zensavo.dralalor.care

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryHistory
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryHistory.AccessoryActionTimeData
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.dralalor.maintenance.usecase.AccessoryStateResolver
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceAccessoryStateUseCase.AccessoryState
import org.junit.Assert.assertEquals
import org.junit.Test

class MaintenanceWearTest {

    private val histories = listOf(
        MaintenanceAccessoryHistory(MaintenanceType.BRUSH, AccessoryActionTimeData(40, 30), AccessoryActionTimeData(130, 100)),
        MaintenanceAccessoryHistory(MaintenanceType.FILTERS, AccessoryActionTimeData(40, 30), AccessoryActionTimeData(60, 100)),
        MaintenanceAccessoryHistory(MaintenanceType.WHEELS, null, AccessoryActionTimeData(10, 100))
    )

    private fun stateOf(type: MaintenanceType) = AccessoryStateResolver(type, 1).invoke(histories) as AccessoryState

    @Test
    fun wearFromCountersPicksReplacementOverCleaningAndClampsRemainingTime() {
        assertEquals(AccessoryState(MaintenanceAccessoryState.REPLACEMENT_REQUIRED, 0), stateOf(MaintenanceType.BRUSH))
        assertEquals(AccessoryState(MaintenanceAccessoryState.CLEANING_REQUIRED, 40), stateOf(MaintenanceType.FILTERS))
        assertEquals(AccessoryState(MaintenanceAccessoryState.NORMAL, 90), stateOf(MaintenanceType.WHEELS))
    }

    @Test(expected = IllegalArgumentException::class)
    fun accessoryWithoutHistoryFails() {
        stateOf(MaintenanceType.MOP)
    }
}
