package com.zensavo.dralalor.pairingoverwifi.usecase

import android.os.Bundle
import com.calverex.smart.android.ble.IThingBleOperator
import com.calverex.smart.android.ble.api.BleScanResponse
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.zensavo.dralalor.appliances.usecase.GetApplianceIdFromPidUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceByApplianceIdUseCase
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modiottuya.pairing.ble.TuyaBleApplianceCommunicationService
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScanNearbyAppliancesUseCaseTest {

    @Test
    fun scannedDevicesBecomeTheListOfNearbyAppliancesOncePerAppliance() {
        var stopped = false
        // The stand-in's operator has no radio: this one finds four devices, one without a product id.
        val operator = object : IThingBleOperator {
            override fun startLeScan(timeoutMillis: Int, scanType: ScanType, response: BleScanResponse) {
                listOf("pid-a", "", "pid-b", "pid-a").forEach { pid -> response.onResult(ScanDeviceBean().apply { productId = pid }) }
            }
            override fun stopLeScan() { stopped = true }
        }
        val field = ThingHomeSdk::class.java.getDeclaredField("BLE_OPERATOR").apply { isAccessible = true }
        val sdkOperator = field.get(null)
        field.set(null, operator)
        try {
            val useCase = ScanNearbyAppliancesUseCaseImpl(
                object : GetApplianceByApplianceIdUseCase {
                    override suspend fun getApplianceByApplianceId(applianceSelectionId: String) =
                        Appliance().apply { id = applianceSelectionId; name = "robot $applianceSelectionId" }
                },
                object : GetApplianceIdFromPidUseCase {
                    override suspend fun invoke(pid: String) = pid.removePrefix("pid-")
                },
                TuyaBleApplianceCommunicationService(object : PairingApplianceInterface {
                    override var sessionId: String? = null
                    override var applianceInformation: CommunicationApplianceInformation? = null
                    override var wifiPassword: String? = null
                    override var ssidName: String? = null
                    override var ssids: List<String>? = null
                    override var applianceNickname: String? = null
                    override var specificData: Bundle? = null
                }),
            )

            val lists = runBlocking { useCase().take(3).toList() }

            assertEquals(listOf(listOf("a"), listOf("a", "b"), listOf("a", "b")), lists.map { list -> list.map { it.id } })
            assertEquals("robot b", lists[1][1].name)
            assertTrue("the scan stops with its collector", stopped)
        } finally {
            field.set(null, sdkOperator)
        }
    }
}
