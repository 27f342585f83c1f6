package com.calverex.sdk.matterlib

import chip.devicecontroller.ChipStructs
import com.calverex.smart.sdk.bean.CommissioningParameters
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThingCommissionMatterDeviceTest {

    @Test
    fun collectsTheVendorIdOfEachFabricInTheReadList() {
        val fabrics = arrayListOf(4701, 0xFFF1).map {
            ChipStructs.OperationalCredentialsClusterFabricDescriptorStruct().apply { vendorID = it }
        }

        val vendorIds = ThingCommissionMatterDevice(CommissioningParameters(), null).collectFabricIndexes(ArrayList(fabrics))

        assertEquals(listOf(4701, 0xFFF1), vendorIds)
    }
}
