package com.calverex.sdk.matterlib

import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.ThingMatterAttributeBasicInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatterAttributeOperationTest {

    @Test
    fun aRepeatedBasicInfoQueryReportsOnlyItsOwnReplies() {
        // The product name (cluster 40, attribute 3) as every read group's reply carries it.
        var reply = """[{"attributeId":3,"clusterId":40,"payload":"Lamp"}]"""
        val operation = object : MatterAttributeOperation("dev") {
            override fun publishCommandInPipeline(dpsCommand: String?, command: MutableMap<String, Any>?,
                                                  callback: IThingDataCallback<String>) {
                callback.onSuccess("""{"data":{"attributes":$reply}}""")
            }
        }
        val labels = mutableListOf<String?>()
        val callback = object : IThingDataCallback<ThingMatterAttributeBasicInfo> {
            override fun onSuccess(result: ThingMatterAttributeBasicInfo) {
                labels += result.productName
            }

            override fun onError(errorCode: String, errorMessage: String) {}
        }

        operation.queryAttributeBasicInfo(callback)
        // The second time the device can't read the name.
        reply = """[{"attributeId":3,"clusterId":40,"code":134}]"""
        operation.queryAttributeBasicInfo(callback)

        assertEquals(2, labels.size)
        assertEquals("Lamp", labels[0])
        assertNull(labels[1])
    }
}
