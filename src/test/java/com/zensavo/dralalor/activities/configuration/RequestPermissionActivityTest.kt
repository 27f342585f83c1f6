package com.zensavo.dralalor.activities.configuration

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Looper
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.adapter.list.IotConnectionPairingStepsAdapter
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.fragments.iot_connection.IotConnectionPairingFragment
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import io.reactivex.Completable
import java.lang.reflect.Proxy
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class RequestPermissionActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        Hawk.deleteAll()
        stopKoin()
    }

    private fun startServices() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
        }, fenlaVelPrefHelperModule, fenlaVelModule))
    }

    @Test
    fun theScreenAsksForTheLocationPermissionThenFinishesOnceAProviderIsOn() {
        startServices()
        val activity = Robolectric.buildActivity(RequestPermissionActivity::class.java).setup().get()

        activity.viewBinding.button.performClick()
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        assertFalse(activity.isFinishing)

        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        activity.onRequestPermissionsResult(1000, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(0))

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    /** The pairing's "know more" page: the title it is handed, and its page tracked under the pairing section. */
    @Test
    fun theMoreInformationPageShowsItsTitleAndTracksItsPage() {
        startServices()
        val intent = Intent(context, MoreInformationActivity::class.java)
            .putExtra("argument_title", "Switching on")
            .putExtra("argument_what_information", MoreInformationActivity.WhatInformation.TURN_ON)
        val activity = Robolectric.buildActivity(MoreInformationActivity::class.java, intent).setup().get()

        assertEquals("Switching on", activity.supportActionBar?.title)
        assertEquals("pairing" to "pairing_switch_on_know_more", activity.sectionLabel to activity.elementType)
    }

    /**
     * The IoT connection's first step names the user's product, then asks the user's session key
     * for the stored IoT login; a naming that fails ends the step on the registration error.
     */
    @Test
    fun theIotConnectionsRegisterStepAsksTheUsersSessionKeyOnceTheProductIsNamed() {
        // No dialog of an earlier test's screen is still tracked
        CustomSimpleDialog.currentDialog = null
        startServices()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("iot-connection-test", Context.MODE_PRIVATE)
        GSGenericPrefHelper.writeToPref("bob", "iot_user_login_parameter")
        var naming: Completable = Completable.error(IllegalStateException("offline"))
        loadKoinModules(module {
            single<AspiUserDataSource> {
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AspiUserDataSource::class.java)) { _, method, _ ->
                    when (method.name) { "renameProduct" -> naming; "toString" -> "account"; else -> throw UnsupportedOperationException(method.name) }
                } as AspiUserDataSource
            }
        })
        val asked = mutableListOf<Intent>()
        val listener = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { asked += intent }
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(listener, IntentFilter(IotDictionnary.Actions.REQUEST_STSK.key))
        val screen = Robolectric.buildActivity(IotConnectionActivity::class.java).setup()
        val activity = screen.get()
        activity.nextButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.single() as IotConnectionPairingFragment

        fragment.performStep(IotConnectionPairingStepsAdapter.IotConnectionPairingState.REGISTER_DEVICE, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.iot_connection_error_register_label_message),
            CustomSimpleDialog.currentDialog?.findViewById<TextView>(android.R.id.message)?.text.toString())
        assertTrue(asked.isEmpty())

        naming = Completable.complete()
        fragment.performStep(IotConnectionPairingStepsAdapter.IotConnectionPairingState.REGISTER_DEVICE, null)
        shadowOf(Looper.getMainLooper()).idle()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(listener)
        // Closed, so the screen's result receiver leaves the app-wide bus.
        screen.pause().stop().destroy()
        assertEquals("bob", asked.single().getStringExtra(IotDictionnary.Arguments.USERNAME.key))
    }

    /** The robot connection's tutorial page: the bar's up arrow steps back to the switching-on page, as the back key does. */
    @Test
    fun theRobotConnectionsUpArrowStepsBackAsTheBackKeyDoes() {
        startServices()
        loadKoinModules(module {
            single<AspiUserDataSource> {
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AspiUserDataSource::class.java)) { _, method, _ ->
                    throw UnsupportedOperationException(method.name)
                } as AspiUserDataSource
            }
            single<GSEventCollector> {
                object : GSEventCollector() {
                    override fun track(eventToTrack: GSEvent) {}
                    override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
                }
            }
        })
        val activity = Robolectric.buildActivity(RobotConnectionActivity::class.java).setup().get()
        activity.showStep(4)
        shadowOf(Looper.getMainLooper()).idle()

        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertEquals(3, activity.viewPager.currentItem)
        assertFalse(activity.isFinishing)
    }
}
