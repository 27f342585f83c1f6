package com.zensavo.modiottuya

import com.zensavo.modiottuya.communication.offlineTuyaCommunicationManager
import com.zensavo.dralalor.iot.tuya.TuyaCommand
import com.zensavo.dralalor.iot.tuya.getValue
import com.zensavo.dralalor.iot.tuya.toTuyaCommands
import com.zensavo.modiottuya.appliancecapabilities.mapExternalValues
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapabilityCompatibilityFeature
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapabilityCompatibilityMapCommandItem
import com.zensavo.modiottuya.communication.DeviceStatusListener
import com.zensavo.modiottuya.communication.OtaRefreshCallback
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modiottuya.communication.beans.TuyaUpgradeStatus
import com.zensavo.modiottuya.scheduling.TuyaGenericException
import com.zensavo.modiottuya.scheduling.TuyaUnknownException
import com.zensavo.modiottuya.scheduling.TuyaUserSessionException
import com.zensavo.modiottuya.scheduling.newTuyaExceptionBuilder
import com.zensavo.modiottuya.usecase.UnpairTuyaDeviceResultCallback
import com.calverex.smart.android.device.bean.UpgradeInfoBean
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TuyaDataPointTest {

    @Test
    fun dataPointUpdatesMergeAndMapToCapabilities() {
        val manager = offlineTuyaCommunicationManager()
        val commands = manager.observeCommands("dev", skipLast = true).test()
        val updates = manager.observeCommands("dev", skipLast = false).test()
        val data = manager.tuyaDataList.single()
        data.applianceCapabilities = listOf(
            SharedApplianceCapability("vacuumPower", "5", "5", null, mapOf("eco" to listOf(1L), "strong" to listOf(3L)), null, null),
        )
        val listener = DeviceStatusListener(data, manager, "dev")

        listener.onDpUpdate("dev", """{"5":1,"7":false}""")
        listener.onDpUpdate("dev", """{"5":3,"9":"x"}""")

        assertEquals(mapOf<String, Any>("5" to 3, "9" to "x"), commands.values().last())
        // Waiting for new updates before any was received loses none of them.
        assertEquals(listOf(mapOf<String, Any>("5" to 1, "7" to false), mapOf<String, Any>("5" to 3, "9" to "x")), updates.values())
        assertEquals(mapOf("vacuumPower" to "strong"), mapExternalValues(manager.getCommands("dev")!!, manager.getApplianceCapabilities("dev")))
    }

    @Test
    fun sdkErrorCodesBecomeTheirExceptions() {
        assertTrue(newTuyaExceptionBuilder("USER_SESSION_LOSS", "lost").buildException() is TuyaUserSessionException)
        assertTrue(newTuyaExceptionBuilder(null, "?").buildException() is TuyaUnknownException)
        assertEquals("1004: timeout", newTuyaExceptionBuilder("1004", "timeout").buildException().let { (it as TuyaGenericException).message })

        val alreadyRemoved = Completable.create { UnpairTuyaDeviceResultCallback(it, "dev").onError("11002", "gone") }.test()
        val failed = Completable.create { UnpairTuyaDeviceResultCallback(it, "dev").onError("500", "busy") }.test()
        alreadyRemoved.assertComplete()
        failed.assertError(Exception::class.java)
    }

    @Test
    fun dataPointsBecomeTypedCommands() {
        val commands = mapOf("robot_state" to "sweep", "battery" to 80, "clean_switch" to "on", "unknown" to 1).toTuyaCommands()

        assertEquals(listOf(TuyaCommand.RobotState.Sweep, TuyaCommand.BatteryPercentage(80)), commands)
        assertEquals(80, commands.getValue<TuyaCommand.BatteryPercentage>()?.value)
    }

    @Test
    fun otaRefreshReportsAnUpdateOnlyWhileAFirmwareIsUpdating() {
        val data = TuyaIotCommunicationManager.TuyaData("dev")
        val refresh = OtaRefreshCallback(data)
        val updating = UpgradeInfoBean().apply { upgradeStatus = TuyaUpgradeStatus.UPDATING.value }
        val available = UpgradeInfoBean().apply { upgradeStatus = TuyaUpgradeStatus.UPDATE_AVAILABLE.value }

        refresh.onSuccess(listOf(available, updating))
        assertEquals(TuyaIotCommunicationManager.UpdateStatus.Updating(0), data.updateStatusRelay.value)
        data.updateStatusRelay.accept(TuyaIotCommunicationManager.UpdateStatus.Updating(40))
        refresh.onSuccess(listOf(updating))
        assertEquals(TuyaIotCommunicationManager.UpdateStatus.Updating(40), data.updateStatusRelay.value)
        refresh.onSuccess(listOf(available))
        assertEquals(TuyaIotCommunicationManager.UpdateStatus.NotStarted, data.updateStatusRelay.value)
    }

    @Test
    fun firmwareVersionsCompareByNumericParts() {
        fun feature(min: String) = SharedApplianceCapabilityCompatibilityFeature("mop", min)

        assertTrue(feature("1.9").isFirmwareCompatible("1.10"))
        assertFalse(feature("1.2.0").isFirmwareCompatible("1.2"))
        assertFalse(feature("2.0").isFirmwareCompatible("1.99.9"))
        assertTrue(SharedApplianceCapabilityCompatibilityMapCommandItem("map", null, null).isFirmwareCompatible("0.1"))
    }
}
