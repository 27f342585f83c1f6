package com.zensavo.dralalor.communication.repository.history.datasource

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.calverex.smart.android.sweeper.IThingByteDataListener
import com.calverex.smart.android.sweeper.IThingCloudConfigCallback
import com.calverex.smart.android.sweeper.bean.SweeperHistory
import com.calverex.smart.android.sweeper.bean.SweeperHistoryBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.optimus.sdk.ThingOptimusSdk
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKit
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKitSdk
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepositoryImpl
import com.zensavo.modiottuya.communication.offlineTuyaCommunicationManager
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import com.zensavo.modiottuya.communication.DeviceStatusListener
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.jpountz.lz4.LZ4Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A Tuya robot's cleaning statistics come from the totals it reports as data points; its history from its cloud records. */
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

    /** Each cloud record's map file is read and parsed and, with the record's cleaning data, is a history entry. */
    @Test
    fun historyEntriesAreTheRobotsCloudRecords() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("tuya-history-test", Context.MODE_PRIVATE)
        // a 2 x 1 map file (id 3): a floor cell of room 1, then a wall, as TuyaMapParserTest builds one
        val body = byteArrayOf(4, 1, 0, 0)
        val compressed = LZ4Factory.fastestInstance().fastCompressor().compress(body)
        val mapFile = byteArrayOf(1, 0, 3, 1, 0, 2, 0, 1, 0, 0, 0, 0, 0, 10, 0, 0, 0, 0, 0, 0, 0, body.size.toByte(), 0,
            compressed.size.toByte()) + compressed
        val record = SweeperHistoryBean().apply { bucket = "records"; file = "record-1"; extend = "0_20240102_103000_42_18_0_0_0" }
        val kit = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IThingSweeperKit::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            when (method.name) {
                "initCloudConfig" -> (args[1] as IThingCloudConfigCallback).onConfigSuccess("records")
                "getSweeperHistoryData" -> (args[3] as IThingResultCallback<SweeperHistory>).onSuccess(SweeperHistory().apply { datas = listOf(record) })
                "getSweeperByteData" -> (args[2] as IThingByteDataListener).onSweeperByteData(if (args[0] == "records" && args[1] == "record-1") mapFile else ByteArray(0))
                else -> throw UnsupportedOperationException(method.name)
            }
        } as IThingSweeperKit
        @Suppress("UNCHECKED_CAST")
        val managers = ThingOptimusSdk::class.java.getDeclaredField("MANAGERS").apply { isAccessible = true }.get(null) as MutableMap<Class<*>, Any>
        managers[IThingSweeperKitSdk::class.java] =
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IThingSweeperKitSdk::class.java)) { _, _, _ -> kit }
        try {
            val appliance = AspiIotAppliance("appliance-7", "Robot", "product", "group", "tuya-7", "robot", emptyList(), "Robot", 0L,
                listOf(RobotClassification.IOT_TUYA))
            val history = HistoryDataSourceTuyaImpl(AspiIotRemoteTuyaDataSourceImpl(offlineTuyaCommunicationManager(), unused()),
                TuyaMapsRepositoryImpl(unused(), unused(), unused(), unused()))

            val entry = runBlocking { history.getCleaningHistory(appliance).first() }.single()

            assertEquals(listOf(java.util.GregorianCalendar(2024, 0, 2, 10, 30).timeInMillis, 42L, 18f, 3L),
                listOf(entry.cleanEndTimeInMillis, entry.cleanDurationInMin, entry.cleaningAreaSurfaceInSquareMeter,
                    (entry.mapData as LocalCleaningHistoryDetail.MapData.WithGlobalMap).polygonGlobalMap?.mapId))
        } finally {
            managers.remove(IThingSweeperKitSdk::class.java)
        }
    }
}
