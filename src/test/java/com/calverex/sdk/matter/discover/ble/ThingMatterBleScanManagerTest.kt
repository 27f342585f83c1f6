package com.calverex.sdk.matter.discover.ble

import com.calverex.sdk.blescan.ScanLeBean
import com.calverex.sdk.matter.discover.ble.bean.ThingMatterLeBean
import com.calverex.sdk.matterlib.MatterBleScanCallback
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThingMatterBleScanManagerTest {

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun readsAMatterAdvertisementsDiscriminatorAndTheVendorsFlags() {
        val found = mutableListOf<Pair<ScanLeBean, Int>>()
        ThingMatterBleScanManager.INSTANCE.startScan(10_000, object : MatterBleScanCallback {
            override fun onScanFailed(errorCode: Int) {}
            override fun onScanResult(scanLeBean: ScanLeBean, discriminator: Int) {
                found += scanLeBean to discriminator
            }
        })
        // Flags; Matter's service data (UUID 0xFFF6: opcode 0, discriminator 3840, vendor 0xFFF1, product 0x8000, no
        // additional data); the vendor's service data (UUID 0xFD50: flags with the Wi-Fi bit, version 1, capability 3).
        val advertisement = ScanLeBean().apply {
            scanRecord = bytes(0x02, 0x01, 0x06,
                0x0B, 0x16, 0xF6, 0xFF, 0x00, 0x00, 0x0F, 0xF1, 0xFF, 0x00, 0x80, 0x00,
                0x06, 0x16, 0x50, 0xFD, 0x02, 0x01, 0x03)
        }
        try {
            ThingMatterBleScanManager.INSTANCE.onDeviceFounded(advertisement)
            // Without Matter's service data an advertisement is not reported.
            ThingMatterBleScanManager.INSTANCE.onDeviceFounded(ScanLeBean().apply { scanRecord = bytes(0x02, 0x01, 0x06) })
        } finally {
            ThingMatterBleScanManager.INSTANCE.stopScan()
        }

        assertEquals(1, found.size)
        assertEquals(3840, found[0].second)
        val parsed = found[0].first.parseObject as ThingMatterLeBean
        assertTrue(parsed.isThingMatter)
        assertEquals(MatterDeviceTypeEnum.WIFI, parsed.deviceType)
        assertEquals(1, parsed.featureInfo.msv)
        assertEquals(3, parsed.featureInfo.capability)
    }

    @Test
    fun aMatterAdvertisementWithTooShortServiceDataIsNotReported() {
        val found = mutableListOf<Int>()
        ThingMatterBleScanManager.INSTANCE.startScan(10_000, object : MatterBleScanCallback {
            override fun onScanFailed(errorCode: Int) {}
            override fun onScanResult(scanLeBean: ScanLeBean, discriminator: Int) { found += discriminator }
        })
        try {
            // Matter's service data (UUID 0xFFF6) holds only the opcode byte.
            ThingMatterBleScanManager.INSTANCE.onDeviceFounded(ScanLeBean().apply {
                scanRecord = bytes(0x02, 0x01, 0x06, 0x04, 0x16, 0xF6, 0xFF, 0x00)
            })
        } finally {
            ThingMatterBleScanManager.INSTANCE.stopScan()
        }

        assertEquals(0, found.size)
    }
}
