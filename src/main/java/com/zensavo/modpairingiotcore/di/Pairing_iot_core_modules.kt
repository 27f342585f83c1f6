package com.zensavo.modpairingiotcore.di

import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import com.orhanobut.hawk.Hawk
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourceService
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.stub.StubDataManager
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotActivityViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The pairing core's definitions that modpairingiot's baseModules loads: the pairing resources,
 * the stub switch, the system services the pairing steps read and the flow host's view model
 * (with the pairing scope's appliance).
 */
val coreModules: List<Module> = listOf(
    module {
        factory<PairingResourcesInterface> { PairingResourceService().apply { tips = emptyList() } }
        factory { PairingIotLocationUtils(locationManager = get()) }
        // Stub mode is read from Hawk once, when the instance is built.
        factory { StubDataManager().apply { enabled = Hawk.get("IS_STUB_MODE_ENABLED_PREF_VALUE_KEY", false) } }
        factory { ContextCompat.getSystemService(androidContext(), WifiManager::class.java) as WifiManager }
        factory { ContextCompat.getSystemService(androidContext(), ConnectivityManager::class.java) as ConnectivityManager }
        factory { ContextCompat.getSystemService(androidContext(), LocationManager::class.java) as LocationManager }
        viewModel { PairingIotActivityViewModel(androidApplication(), get(), get(), getPairingScope().get(), getOrNull()) }
    }
)
