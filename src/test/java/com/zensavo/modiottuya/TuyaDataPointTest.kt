package com.zensavo.modiottuya

import com.zensavo.dralalor.iot.tuya.TuyaCommand
import com.zensavo.dralalor.iot.tuya.getValue
import com.zensavo.dralalor.iot.tuya.toTuyaCommands
import com.zensavo.modiottuya.appliancecapabilities.mapExternalValues
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import com.zensavo.modiottuya.appliancecapabilities.repository.ApplianceCapabilitiesRepository
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.communication.DeviceStatusListener
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modiottuya.scheduling.TuyaGenericException
import com.zensavo.modiottuya.scheduling.TuyaUnknownException
import com.zensavo.modiottuya.scheduling.TuyaUserSessionException
import com.zensavo.modiottuya.scheduling.newTuyaExceptionBuilder
import com.zensavo.modiottuya.usecase.UnpairTuyaDeviceResultCallback
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TuyaDataPointTest {

    @Test
    fun dataPointUpdatesMergeAndMapToCapabilities() {
        val manager = TuyaIotCommunicationManager(
            object : GetTuyaCredentialsUseCase {
                override fun getCredentials(strategy: GetTuyaCredentialsUseCase.StrategyIfNotExisting) = throw UnsupportedOperationException()
            },
            AuthenticateUserTuyaUseCaseImpl(),
            object : ApplianceCapabilitiesRepository {
                override fun getCapabilities(applianceId: String) = throw UnsupportedOperationException()
                override fun getCompatibilities(applianceId: String) = throw UnsupportedOperationException()
            },
        )
        val commands = manager.observeCommands("dev", skipLast = true).test()
        val data = manager.tuyaDataList.single()
        data.applianceCapabilities = listOf(
            SharedApplianceCapability("vacuumPower", "5", "5", null, mapOf("eco" to listOf(1L), "strong" to listOf(3L)), null, null),
        )
        val listener = DeviceStatusListener(data, manager, "dev")

        listener.onDpUpdate("dev", """{"5":1,"7":false}""")
        listener.onDpUpdate("dev", """{"5":3,"9":"x"}""")

        assertEquals(mapOf<String, Any>("5" to 3, "9" to "x"), commands.values().last())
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
}
