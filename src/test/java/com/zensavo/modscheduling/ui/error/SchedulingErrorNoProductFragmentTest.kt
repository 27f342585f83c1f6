package com.zensavo.modscheduling.ui.error

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.scheduling.ScheduleGatewayInterface
import com.zensavo.modscheduling.integration.initialization.SchedulingIntegrationInitializer
import com.zensavo.modscheduling.service.product.ProductGatewayInterface
import com.zensavo.modscheduling.ui.error.noproduct.SchedulingErrorNoProductFragment
import com.zensavo.modscheduling.ui.initializeScheduling
import com.zensavo.modscheduling.ui.closeSchedulingScreens
import com.zensavo.modscheduling.ui.showScheduling
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SchedulingErrorNoProductFragmentTest {

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @After
    fun tearDown() {
        closeSchedulingScreens()
        stopKoin()
        SchedulingIntegrationInitializer.initialized = false
    }

    /** With no product to plan for, the screen names the configured product and hides its button. */
    @Test
    fun theNoProductScreenNamesTheProduct() {
        initializeScheduling(none<ScheduleGatewayInterface>(), object : ProductGatewayInterface {
            override fun getProducts() = Single.just(emptyList<com.zensavo.modscheduling.model.SchedulingProduct>())
        }, "127.0.0.1")
        val activity = showScheduling(SchedulingErrorNoProductFragment()).get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Connect a robot to plan its cleanings.", activity.findViewById<AppCompatTextView>(R.id.textView).text.toString())
        assertEquals(View.GONE, activity.findViewById<AppCompatButton>(R.id.button).visibility)
    }
}
