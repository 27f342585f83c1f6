package com.calverex.sdk.matterlib

import android.content.Context
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.home.sdk.api.IThingDeviceActivator
import com.calverex.smart.interior.api.IThingDeviceActivatorPlugin
import com.calverex.smart.interior.config.ICheckDevAcitveStatusByToken
import com.calverex.smart.interior.config.ICheckDevActiveStatusByTokenListener
import com.calverex.smart.sdk.api.IThingActivator
import com.calverex.smart.sdk.api.IThingSmartActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThingMatterActivatorManagerTest {

    @Test
    fun anotherSubDeviceLeavesTheActivatorWaitingForTheAwaitedOne() {
        var gatewayListener: IThingSmartActivatorListener? = null
        var stops = 0
        // The activator plugin as the SDK hands it out: the gateway's activator reports to the builder's listener.
        val plugin = object : IThingDeviceActivatorPlugin {
            override fun newCheckDevAcitveStatusByToken(context: Context, token: String, listener: ICheckDevActiveStatusByTokenListener): ICheckDevAcitveStatusByToken? = null
            override fun getActivatorInstance() = IThingDeviceActivator { builder ->
                gatewayListener = builder.listener
                object : IThingActivator {
                    override fun start() {}
                    override fun stop() {
                        stops++
                    }
                    override fun onDestroy() {}
                }
            }
        }
        val services = PluginManager::class.java.getDeclaredField("SERVICES").apply { isAccessible = true }.get(null) as MutableMap<Class<*>, Any>
        services[IThingDeviceActivatorPlugin::class.java] = plugin
        try {
            val found = mutableListOf<String>()
            ThingMatterActivatorManager().startThreadSubDevActivator("gw1", 60_000, "target", object : IThingSmartActivatorListener {
                override fun onError(errorCode: String, errorMsg: String) {}
                override fun onActiveSuccess(devResp: DeviceBean) {
                    found += devResp.uuid
                }
                override fun onStep(step: String, data: Any?) {}
            })

            gatewayListener!!.onActiveSuccess(DeviceBean().apply { uuid = "other" })
            assertEquals(0, stops)
            gatewayListener!!.onActiveSuccess(DeviceBean().apply { uuid = "target" })
            assertEquals(listOf("other", "target"), found)
            assertEquals(1, stops)
        } finally {
            services.remove(IThingDeviceActivatorPlugin::class.java)
        }
    }
}
