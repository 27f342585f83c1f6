package com.zensavo.dralalor.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.communication.actiondispatcher.RemoteActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RemoteDictionary
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.iot.branerex.pairingdone.BranerexPairingDoneRepository
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.datasource.stub.AspiIotRemoteDataSourceStubImpl
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Started for a technology while the stub robot is forced, the service shows its notification and sets up the stub
 * receivers, which answer the app's commands until it is destroyed. */
@RunWith(RobolectricTestRunner::class)
class WifiServiceTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("wifi-service-test", Context.MODE_PRIVATE)

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    @After
    fun tearDown() {
        stopKoin()
        prefs.edit().clear().commit()
    }

    @Test
    fun itsReceiversAnswerWhileItRunsAndAreLetGoWhenItIsDestroyed() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = prefs
        GSApplicationPrefHelper.setEnvironmentStubForced(true)
        val appConfiguration = unused<AppConfigurationApi>()
        startKoin { modules(module {
            single<IotAppliancesManager> { IotAppliancesManagerStubImpl() }
            single { AspiIotRemoteDataSourceStubImpl() }
            single { GSUserIotManager(OkHttpClient(), appConfiguration, Gson()) }
            single { appConfiguration }
            single { unused<BranerexPairingDoneRepository>() }
        }) }
        val stops = mutableListOf<Boolean>()
        val key = RemoteDictionary.Results.STOP.key
        val listener = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { stops += intent.getBooleanExtra(key, false) }
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(listener, IntentFilter(key))
        val intent = Intent(context, WifiService::class.java)
            .putExtra(WifiService.ARGUMENT_INIT_APPLIANCE_BY_TECHNOLOGY, RobotTechnology.TUYA)
        val service = Robolectric.buildService(WifiService::class.java, intent).create().startCommand(0, 1)

        assertNotNull(shadowOf(service.get()).lastForegroundNotification)
        RemoteActionsDispatcher(context).actionStop()
        idleUntil { stops.isNotEmpty() }
        assertEquals(listOf(true), stops)

        service.destroy()
        assertTrue(shadowOf(service.get()).isForegroundStopped)
        // the stub remote receiver has left the bus: a second stop goes unanswered
        RemoteActionsDispatcher(context).actionStop()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), stops)
        LocalBroadcastManager.getInstance(context).unregisterReceiver(listener)
    }
}
