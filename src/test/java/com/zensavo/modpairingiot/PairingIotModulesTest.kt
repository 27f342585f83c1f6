package com.zensavo.modpairingiot

import android.app.Application
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.modpairingiot.di.pairingIotModules
import com.zensavo.modpairingiot.utils.IotPairingActivityForResultHelper
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PairingIotModulesTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun pairingModulesGiveOneResultHelperAndALocationCheckOnTheSystemService() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        startKoin {
            androidContext(application)
            modules(pairingIotModules)
        }
        val koin = GlobalContext.get()
        assertSame(koin.get<IotPairingActivityForResultHelper>(), koin.get<IotPairingActivityForResultHelper>())

        val locationManager = application.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        assertFalse(koin.get<PairingIotLocationUtils>().isLocationEnabled())
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        assertTrue(koin.get<PairingIotLocationUtils>().isLocationEnabled())
    }
}
