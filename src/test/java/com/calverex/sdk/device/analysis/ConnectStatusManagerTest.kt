package com.calverex.sdk.device.analysis

import com.calverex.sdk.device.ProductCache
import com.calverex.smart.interior.device.bean.DeviceRespBean
import com.calverex.smart.sdk.bean.ProductBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectStatusManagerTest {

    @After
    fun tearDown() {
        setField(ConnectStatusManager::class.java, null, "controlConfig", null)
        setField(ConnectStatusManager::class.java, null, "dpBuriedConfig", null)
        products().remove(ProductCache.buildKey("pid", "1.0"))
    }

    private fun setField(type: Class<*>, target: Any?, name: String, value: Any?) {
        val field = type.getDeclaredField(name)
        field.isAccessible = true
        field.set(target, value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun products(): MutableMap<String, ProductBean> {
        val field = ProductCache::class.java.getDeclaredField("products")
        field.isAccessible = true
        return field.get(ProductCache.getInstance()) as MutableMap<String, ProductBean>
    }

    @Test
    fun aCachedDpNewerThanTheResponsesIsKeptWhenTheConfigEnablesOverwrite() {
        // The remote control config as the config module hands it out.
        setField(ConnectStatusManager::class.java, null, "controlConfig", "{\"enable_dp_overwrite\":true}")
        products()[ProductCache.buildKey("pid", "1.0")] = ProductBean()
        val cached = DeviceRespBean().apply {
            dps = mutableMapOf<String, Any>("1" to true)
            dpsTime = mutableMapOf("1" to 9_000L)
        }
        val fresh = DeviceRespBean().apply {
            productId = "pid"
            productVer = "1.0"
            dps = mutableMapOf<String, Any>("1" to false)
            dpsTime = mutableMapOf("1" to 5_000L)
        }

        ConnectStatusManager.mergeDeviceRespBeanDps(fresh, cached)

        val deadline = System.currentTimeMillis() + 5_000
        while (fresh.dps["1"] != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        assertEquals(true, fresh.dps["1"])
        assertEquals(9_000L, fresh.dpsTime["1"])
    }
}
