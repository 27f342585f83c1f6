package com.zensavo.dralalor.communication.receivers.actions

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.communication.actiondispatcher.ConfigurationActionsDispatcher
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** With the stub robot forced, a configuration asked on the app's bus hands the stub receivers to the listener. */
@RunWith(RobolectricTestRunner::class)
class ApplianceConfigurationActionsReceiverTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("appliance-configuration-test", Context.MODE_PRIVATE)
    private var configuration: ApplianceConfigurationActionsReceiver? = null

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    @After
    fun tearDown() {
        stopKoin()
        configuration?.unregister()
        prefs.edit().clear().commit()
    }

    @Test
    fun aConfigurationOfTheForcedStubHandsTheStubReceivers() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = prefs
        GSApplicationPrefHelper.setEnvironmentStubForced(true)
        startKoin { modules(module { single<IotAppliancesManager> { IotAppliancesManagerStubImpl() } }) }
        val handed = mutableListOf<AbsActionsReceiver>()
        val appConfiguration = unused<AppConfigurationApi>()
        configuration = ApplianceConfigurationActionsReceiver(context,
            object : ApplianceConfigurationActionsReceiver.OnApplianceConfigurationLoaded {
                override fun onActionReceiversCreated(receivers: List<AbsActionsReceiver>) { handed += receivers }
            },
            GSUserIotManager(OkHttpClient(), appConfiguration, Gson()), appConfiguration, false, unused(), unused(), null)
            .apply { initReceiver() }

        ConfigurationActionsDispatcher(context).configureApplianceByTechnology(RobotTechnology.TUYA)
        idleUntil { handed.isNotEmpty() }

        assertEquals(listOf("StubPairingActionsReceiver", "StubZeroConfActionsReceiver", "StubRobotInfosActionsReceiver",
            "StubScheduleActionsReceiver", "StubRemoteActionsReceiver", "StubActivityLogActionsReceiver", "StubIotActionsReceiver",
            "StubPermanentMapActionsReceiver"), handed.map { it.javaClass.simpleName })
    }
}
