package com.zensavo.modscheduling.ui.error

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.scheduling.DralalorScheduleGatewayInterface
import com.zensavo.modcore.iot.scheduling.ScheduleGatewayInterface
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modscheduling.integration.event.TrackedScheduleFeatureServiceImpl
import com.zensavo.modscheduling.integration.initialization.SchedulingIntegrationConfiguration
import com.zensavo.modscheduling.integration.initialization.SchedulingIntegrationInitializer
import com.zensavo.modscheduling.service.product.ProductGatewayInterface
import com.zensavo.modscheduling.ui.error.noproduct.SchedulingErrorNoProductFragment
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SchedulingErrorNoProductFragmentTest {

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @After
    fun tearDown() {
        stopKoin()
        SchedulingIntegrationInitializer.initialized = false
    }

    /** With no product to plan for, the screen names the configured product and hides its button. */
    @Test
    fun theNoProductScreenNamesTheProduct() {
        startKoin { }
        SchedulingIntegrationInitializer.initialize(
            SchedulingIntegrationConfiguration(
                DralalorScheduleGatewayInterface(none<ScheduleGatewayInterface>(), none<ScheduleAlertsLocalDataSource>()),
                object : ProductGatewayInterface { override fun getProducts() = Single.just(emptyList<com.zensavo.modscheduling.model.SchedulingProduct>()) },
                TrackedScheduleFeatureServiceImpl(),
                object : GSEventCollector() {
                    override fun track(eventToTrack: GSEvent) {}
                    override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
                },
                TextResource.fromString("robot"), "127.0.0.1"
            )
        )
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val activity = controller.get()
        activity.setTheme(R.style.GSTheme)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SchedulingErrorNoProductFragment()).commitNow()
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Connect a robot to plan its cleanings.", activity.findViewById<AppCompatTextView>(R.id.textView).text.toString())
        assertEquals(View.GONE, activity.findViewById<AppCompatButton>(R.id.button).visibility)
    }
}
