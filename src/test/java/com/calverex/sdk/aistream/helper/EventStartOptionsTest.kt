package com.calverex.sdk.aistream.helper

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.aistream.data.UserDataAttribute
import org.junit.Assert.assertEquals
import org.junit.Test

class EventStartOptionsTest {

    @Test
    fun switchesBecomeOneWorkflowAttributeAfterTheCustomOnes() {
        val custom = UserDataAttribute().apply { attributeType = 7 }
        val attributes = EventStartOptions.Builder("s1")
            .addCustomAttribute(custom)
            .enableVad()
            .enableLlm(false)
            .build()
            .buildAttributes()

        assertEquals(2, attributes.size)
        assertEquals(custom, attributes[0])
        val workflow = attributes[1]
        assertEquals(1003, workflow.attributeType)
        assertEquals(6, workflow.payloadType)
        val params = JSON.parseObject(workflow.payloadValue)
        assertEquals("true", params.getString("asr.enableVad"))
        assertEquals("asr-tts", params.getString("sys.workflow"))
        assertEquals(null, params.getString("processing.interrupt"))
    }

    @Test
    fun noSwitchLeavesOnlyTheCustomAttributes() {
        val attributes = EventStartOptions.Builder("s1")
            .enableAsr(false).enableLlm(false).enableTts(false)
            .build()
            .buildAttributes()

        assertEquals(emptyList<UserDataAttribute>(), attributes)
    }
}
