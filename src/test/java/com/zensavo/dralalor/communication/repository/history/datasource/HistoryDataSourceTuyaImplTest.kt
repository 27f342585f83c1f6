package com.zensavo.dralalor.communication.repository.history.datasource

import com.zensavo.modiottuya.communication.offlineTuyaCommunicationManager
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import com.zensavo.modiottuya.communication.DeviceStatusListener
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A Tuya robot's cleaning statistics come from the totals it reports as data points. */
@RunWith(RobolectricTestRunner::class)
class HistoryDataSourceTuyaImplTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    @Test
    fun statisticsAreReadFromTheReportedTotals() {
        val tuya = offlineTuyaCommunicationManager()
        val appliance = AspiIotAppliance("appliance-7", "Robot", "product", "group", "tuya-7", "robot", emptyList(), "Robot", 0L,
            listOf(RobotClassification.IOT_TUYA))
        val history = HistoryDataSourceTuyaImpl(AspiIotRemoteTuyaDataSourceImpl(tuya, unused<TuyaMapRemoteDataSource>()), unused<TuyaMapsRepository>())
        tuya.observeCommands("tuya-7", skipLast = true).test()
        val device = tuya.tuyaDataList.single()

        // nothing reported yet
        assertThrows(IllegalStateException::class.java) { runBlocking { history.getCleaningStatistics(appliance) } }

        device.applianceCapabilities = listOf("clean_area_total" to "29", "clean_time_total" to "30", "clean_count_total" to "31")
            .map { (id, dp) -> SharedApplianceCapability(id, dp, dp, null, null, null, null) }
        DeviceStatusListener(device, tuya, "tuya-7").onDpUpdate("tuya-7", """{"29":31,"30":120,"31":3}""")
        val statistics = runBlocking { history.getCleaningStatistics(appliance) }

        assertEquals(listOf(100f, 2f, 31f, 3), listOf(statistics.totalDistance, statistics.totalTime, statistics.totalAreaCleared,
            statistics.totalNbCleaningRuns))
    }
}
