package com.zensavo.dralalor.activities.configuration

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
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
}
