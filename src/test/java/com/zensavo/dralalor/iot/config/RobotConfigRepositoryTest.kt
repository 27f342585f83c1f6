package com.zensavo.dralalor.iot.config

import com.zensavo.modiottuya.communication.offlineTuyaCommunicationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepositoryImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceBranerexImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceSebImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceTuyaImpl
import com.zensavo.dralalor.iot.config.repository.datasource.cache.RobotConfigCacheDataSourceImpl
import com.zensavo.dralalor.iot.config.repository.datasource.debug.RobotConfigDebugDataSourceImpl
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import com.zensavo.modiottuya.communication.DeviceStatusListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A Tuya robot's feature support is read from the data points it reports, and a supported one is remembered. */
@RunWith(RobolectricTestRunner::class)
class RobotConfigRepositoryTest {

    @Test
    fun tuyaSupportComesFromItsDataPointsAndIsCached() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("robot-config-test", Context.MODE_PRIVATE)
        val tuya = offlineTuyaCommunicationManager()
        tuya.observeCommands("tuya-7", skipLast = true).test()
        val device = tuya.tuyaDataList.single()
        device.applianceCapabilities = listOf(SharedApplianceCapability("child_lock", "40", "40", null,
            mapOf("child_lock_on" to listOf(true), "child_lock_off" to listOf(false)), null, null))
        val appliance = AspiIotAppliance("appliance-7", "Robot", "product", "group", "tuya-7", "robot", emptyList(), "Robot", 0L,
            listOf(RobotClassification.IOT_TUYA))
        val repository = RobotConfigRepositoryImpl(RobotConfigDataSourceSebImpl(), RobotConfigDataSourceBranerexImpl(),
            RobotConfigDataSourceTuyaImpl(tuya), RobotConfigCacheDataSourceImpl(context), RobotConfigDebugDataSourceImpl())

        val beforeAnyReport = runBlocking { repository.canSetSchedule(appliance) }
        DeviceStatusListener(device, tuya, "tuya-7").onDpUpdate("tuya-7", """{"40":false}""")
        val onceReported = runBlocking { repository.canSetSchedule(appliance) }
        device.applianceCapabilities = emptyList()
        val fromCache = runBlocking { repository.canSetSchedule(appliance) }

        assertEquals(listOf(false, true, true), listOf(beforeAnyReport, onceReported, fromCache))
    }
}
