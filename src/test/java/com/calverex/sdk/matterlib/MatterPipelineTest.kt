package com.calverex.sdk.matterlib

import chip.devicecontroller.ChipStructs
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.serializer.SerializerFeature
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatterPipelineTest {

    @Test
    fun readListsBecomeObjectsKeyedByTheStructuresFieldTags() {
        val fabric = ChipStructs.OperationalCredentialsClusterFabricDescriptorStruct().apply {
            rootPublicKey = byteArrayOf(1, 2, 3)
            vendorID = 4701
            fabricID = 5L
            nodeID = 10L
            label = "Home"
            fabricIndex = 1
        }
        val network = ChipStructs.NetworkCommissioningClusterNetworkInfoStruct().apply {
            networkID = "ssid".toByteArray()
            connected = true
        }

        val json = MatterPipeline("dev1").toJsonCompatible(arrayListOf(fabric, network)) as JSONArray

        assertEquals("{\"1\":\"AQID\\n\",\"2\":4701,\"254\":1,\"3\":5,\"4\":10,\"5\":\"Home\"}",
            JSON.toJSONString(json.getJSONObject(0), SerializerFeature.MapSortField))
        assertEquals("{\"0\":\"c3NpZA==\\n\",\"1\":true}", JSON.toJSONString(json.getJSONObject(1), SerializerFeature.MapSortField))
    }
}
