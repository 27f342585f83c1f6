package com.zensavo.modpairingiotoverwifi.di

import android.os.Bundle
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionState
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionStateMemory
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.appliance.ApplianceService
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.extension.pairingScopeQualifier
import com.zensavo.modpairingiotoverwifi.hotspot.GlobalService
import com.zensavo.modpairingiotoverwifi.service.appliance.PairingApplianceService
import com.zensavo.modpairingiotoverwifi.ui.checkbluetooth.CheckBluetoothViewModel
import com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.location.CheckLocationViewModel
import com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.wificonnection.CheckWifiViewModel
import com.zensavo.modpairingiotoverwifi.ui.hotspotactivation.HotspotActivationViewModel
import com.zensavo.modpairingiotoverwifi.ui.placeproduct.PlaceProductViewModel
import com.zensavo.modpairingiotoverwifi.ui.placeproduct.help.PlaceProductHelpViewModel
import com.zensavo.modpairingiotoverwifi.ui.prerequisite.PrerequisiteViewModel
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.SelectWifiViewModel
import com.zensavo.modpairingiotoverwifi.ui.switchon.SwitchOnViewModel
import com.zensavo.modpairingiotoverwifi.ui.videohowto.VideoHowToViewModel
import java.util.UUID
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module list with 21 entries. The first holds the pairing scope (one flow's shared state,
 * see getPairingScope), the second the over-Wi-Fi steps' view models, built from that scope; the
 * others declare no definitions yet.
 */
val modules =
    listOf(
        module {
            scope(pairingScopeQualifier) {
                scoped<GlobalFlowInterface> { GlobalService() }
                scoped<ApplianceInterface> { ApplianceService() }
                scoped<PairingApplianceInterface> {
                    // Each flow gets its own session id; the SSID list starts empty.
                    PairingApplianceService().apply {
                        sessionId = UUID.randomUUID().toString()
                        ssids = emptyList()
                        specificData = Bundle()
                    }
                }
                scoped { PairingErrorHandler() }
                scoped { InternetConnectionStateMemory().apply { state = InternetConnectionState.Other } }
            }
        },
        module {
            viewModel { getPairingScope().run { PrerequisiteViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { CheckBluetoothViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { CheckLocationViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { CheckWifiViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { SwitchOnViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { PlaceProductViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { PlaceProductHelpViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { VideoHowToViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { HotspotActivationViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { SelectWifiViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
        },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
        module { },
    )
