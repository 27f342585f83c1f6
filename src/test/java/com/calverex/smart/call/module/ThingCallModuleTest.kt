package com.calverex.smart.call.module

import com.calverex.smart.android.camera.sdk.ThingIPCSdk
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingCallError
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.api.ui.ICallInterfaceListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThingCallModuleTest {

    private class CallView : ICallInterface {
        var held: ICallInterfaceListener? = null
        override fun setListener(listener: ICallInterfaceListener?) { held = listener }
        override fun getListener() = held
        override fun callStart(call: ThingCall) {}
        override fun callUpdate(call: ThingCall) {}
        override fun callCancel(call: ThingCall) {}
        override fun timeout() {}
    }

    @Test
    fun launchingACallOpensTheCategoryViewAndHoldsTheLineUntilTheViewCloses() {
        val module = ThingIPCSdk.getVideoCall()
        val errors = mutableListOf<ThingCallError>()
        val launched = mutableListOf<ThingCall>()

        module.launchCall("dev1", 30, mapOf("category" to "doorbell"), {}, { errors += it })
        assertEquals(listOf(ThingCallError.GENERAL), errors)

        module.registerCallModuleProvider("doorbell") { launched += it }
        var started = false
        module.launchCall("dev1", 30, mapOf("category" to "doorbell"), { started = true }, { errors += it })
        assertTrue(started)
        val call = launched.single()
        assertEquals("dev1", call.targetId)
        assertTrue(call.isSender)

        val view = CallView()
        module.launchUISuccess(call, view)
        assertTrue(module.isCalling())
        module.launchCall("dev2", 30, mapOf("category" to "doorbell"), {}, { errors += it })
        assertEquals(ThingCallError.BUSY, errors.last())

        view.held!!.onViewDestroy()
        assertFalse(module.isCalling())
        assertTrue(module.canLaunchCall())
    }
}
