/*
 * Wires the over-Wi-Fi pairing flow into Koin. The flow's services are scoped definitions, so each
 * open pairing scope builds them once on first request and every step of that flow shares them. A
 * new scope starts over with a fresh session id and empty state. Each view model definition
 * switches its receiver to the pairing scope with run, so its get() calls resolve those shared
 * services by constructor parameter type. On Android 9 and below, the Wi-Fi data source and the
 * Wi-Fi list are one legacy object; from Android 10 on, the data source is a separate local one.
 */
package com.zensavo.modpairingiotoverwifi.di

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import com.zensavo.modpairingiotoverwifi.withwebview.ui.askpairingcode.AskPairingCodeViewModel
import com.zensavo.modpairingiotoverwifi.withwebview.ui.findpairingcode.FindPairingCodeViewModel
import com.google.gson.GsonBuilder
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans.DeviceAuthenticationStatusResponse
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.service.DeviceAuthenticationResponseJsonDeserializer
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.service.PairingInterface
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.service.PairingService
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.PairAccountWithApplianceViewModel
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.error.PairAccountWithApplianceErrorViewModel
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.success.PairAccountWithApplianceSuccessViewModel
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.overwifi.usecase.GetWifiSsidsUseCase
import com.zensavo.modcore.iot.pairing.overwifi.usecase.GetWifiSsidsUseCaseImpl
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.environment.EnvironmentService
import com.zensavo.modpairingiotoverwifi.wifi.broadcastreceiver.WifiConnectivityReceiver
import com.zensavo.modpairingiotoverwifi.wifi.datasource.PairingIotWifiLegacyDataSource
import com.zensavo.modpairingiotoverwifi.wifi.datasource.PairingIotWifiLocalDataSource
import android.os.Build
import org.koin.android.ext.koin.androidContext
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionState
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionStateMemory
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modpairingiotcore.appliance.ApplianceService
import com.zensavo.modpairingiotcore.error.StepByStepPairingErrorDataInterface
import com.zensavo.modpairingiotcore.pairingresources.PairingResourceService
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.extension.pairingScopeQualifier
import com.zensavo.modpairingiotoverwifi.hotspot.GlobalService
import com.zensavo.modpairingiotoverwifi.service.appliance.PairingApplianceService
import com.zensavo.modpairingiotoverwifi.ui.checkbluetooth.CheckBluetoothViewModel
import com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.location.CheckLocationViewModel
import com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.wificonnection.CheckWifiViewModel
import com.zensavo.modpairingiotoverwifi.ui.choosename.ChooseNameViewModel
import com.zensavo.modpairingiotoverwifi.ui.congratulations.CongratulationsViewModel
import com.zensavo.modpairingiotoverwifi.usecase.BuildFirebasePairingErrorEventUseCase
import com.zensavo.modpairingiotoverwifi.usecase.BuildFirebasePairingErrorEventUseCaseImpl
import com.zensavo.modpairingiotoverwifi.ui.hotspotconnectionwarning.HotspotConnectionWarningViewModel
import com.zensavo.modpairingiotoverwifi.ui.permissionsrefusal.PermissionsRefusalType
import com.zensavo.modpairingiotoverwifi.ui.permissionsrefusal.PermissionsRefusalViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.hotspotconnection.HotspotConnectionLostErrorViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.hotspotconnection.ProductConnectionErrorViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.ble.ProductConnectionErrorBleViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.internet.ApplianceConnectionErrorInternetViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.iot.ApplianceConnectionErrorIotViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.wifi.ApplianceConnectionErrorWifiViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.wifi.wrongpassword.ApplianceConnectionErrorWifiWrongPasswordViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.threetimes.ApplianceConnectionThreeTimesErrorViewModel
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
import com.zensavo.modcore.iot.pairing.salesforce.SalesforceInterface
import com.zensavo.modpairingiotcore.salesforce.SalesforceService
import org.koin.dsl.binds
import io.reactivex.Single
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.WifiListSelectionContract
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.WifiListSelectionInitializerContract
import com.zensavo.dralalor.pairingoverwifi.flow.UiFlowPairingImpl
import com.zensavo.modpairingiotcore.ui.UiFlowPairingInterface
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.ApplianceConnectionViewModel
import com.zensavo.modpairingiotoverwifi.ui.productconnection.ProductConnectionViewModel
import com.zensavo.modpairingiotoverwifi.ui.hotspotconnection.HotspotConnectionViewModel
import com.zensavo.modcore.iot.pairing.overwifi.hotspot.HotspotInterface
import com.zensavo.modpairingiotoverwifi.hotspot.HotspotService
import com.zensavo.modpairingiotcore.appliance.ApplianceSelectionInPairingInterface
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListViewModel
import com.zensavo.modpairingiotoverwifi.ui.appliancenaming.ApplianceNamingViewModel
import com.zensavo.modpairingiotoverwifi.ui.applianceselection.ApplianceSelectionViewModel

/**
 * Koin module list with 21 entries. The first holds the pairing scope (one flow's shared state,
 * see getPairingScope), the second the over-Wi-Fi steps' view models, built from that scope; the
 * others declare no definitions yet.
 */
val modules =
    listOf(
        module {
            // Definitions in this block exist only inside a scope opened with this qualifier.
            // scoped builds one instance per scope on its first request and keeps it until the
            // scope closes, so nothing here carries over from one pairing flow to the next.
            scope(pairingScopeQualifier) {
                scoped<GlobalFlowInterface> { GlobalService() }
                scoped<ApplianceInterface> { ApplianceService() }
                // Registered only as PairingApplianceInterface, so that is the type to ask for.
                // The apply block runs once per scope, when the service is first requested.
                scoped<PairingApplianceInterface> {
                    // Each flow gets its own session id; the SSID list starts empty.
                    PairingApplianceService().apply {
                        sessionId = UUID.randomUUID().toString()
                        ssids = emptyList()
                        // specificData starts as an empty Bundle, so a reader finds a bundle even
                        // before anything has been put in it.
                        specificData = Bundle()
                    }
                }
                // The flow's resources: what the pairing activity sets is what its steps read.
                scoped<PairingResourcesInterface> { PairingResourceService().apply { tips = emptyList() } }
                // No type is given, so this is looked up by its own class, PairingErrorHandler;
                // there is one per flow, shared by every page that asks for it.
                scoped { PairingErrorHandler() }
                scoped<HotspotInterface> { HotspotService() }
                // Until something writes state, readers see InternetConnectionState.Other.
                scoped { InternetConnectionStateMemory().apply { state = InternetConnectionState.Other } }
                scoped<EnvironmentInterface> { EnvironmentService() }
                scoped<SalesforceInterface> { SalesforceService() }
                // The phone's Wi-Fi, as the steps check and join networks; the over-Wi-Fi activity
                // registers the receiver.
                scoped { WifiConnectivityReceiver(androidContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?) }
                // The phone's scan, which the Tuya pairing's Wi-Fi list reads (ScanWifiListFromPhoneUseCase).
                scoped<GetWifiSsidsUseCase> { GetWifiSsidsUseCaseImpl(androidContext(), getOrNull()) }
                // The legacy source is bound both as its own class and, through binds, as
                // WifiListSelectionContract.ViewModel, so both lookups in this scope return the
                // same object. Its three get() calls take scoped services by parameter type. It
                // also builds its own GetWifiSsidsUseCaseImpl from the WifiManager it looked up,
                // separate from the scoped use case above.
                scoped {
                    val context = androidContext()
                    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
                    PairingIotWifiLegacyDataSource(
                        context, get(), wifiManager, context.getSystemService(ConnectivityManager::class.java),
                        get(), get(), GetWifiSsidsUseCaseImpl(context, wifiManager)
                    )
                } binds arrayOf(WifiListSelectionContract.ViewModel::class)
                // The Wi-Fi the steps join: the configuration calls before Android 10 (which refuses them
                // from 10 on), network requests from Android 10 on.
                scoped<PairingIotWifiDataSource> {
                    val context = androidContext()
                    // Below Q (API 29), for example on API 28, the bound list view model is cast
                    // back to PairingIotWifiDataSource. The activity's data source and the Wi-Fi
                    // list are then one legacy object, and the activity's release reaches it. The
                    // cast needs PairingIotWifiLegacyDataSource to implement that interface,
                    // otherwise resolution throws ClassCastException. On API 29 and above, a
                    // separate local source is built instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) get<WifiListSelectionContract.ViewModel>() as PairingIotWifiDataSource
                    else PairingIotWifiLocalDataSource(context, get(), context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?,
                        context.getSystemService(ConnectivityManager::class.java))
                }
                // The Wi-Fi list step scans through the phone's Wi-Fi.
                scoped { WifiListSelectionInitializerContract { Single.fromCallable<WifiListSelectionContract.ViewModel> { get() } } }
                // The account pairing's IoT topics, the statuses read through their deserializer.
                scoped<PairingInterface> {
                    // A new Gson per scope. Only DeviceAuthenticationStatusResponse goes through
                    // the custom deserializer; every other type uses Gson's default mapping.
                    val gson = GsonBuilder().registerTypeAdapter(DeviceAuthenticationStatusResponse::class.java, DeviceAuthenticationResponseJsonDeserializer()).create()
                    // The last dependency is optional: getOrNull passes null when nothing of that
                    // type is registered.
                    PairingService(get(), gson, get(), get(), get(), get(), getOrNull())
                }
            }
        },
        module {
            // Inside run the receiver is the pairing scope, so each get() takes the current flow's
            // scoped instance that matches the constructor parameter's type, not one from the
            // lambda's own scope. Two parameters of one type receive the same instance. The same
            // pattern holds for every view model below.
            viewModel { getPairingScope().run { PrerequisiteViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { CheckBluetoothViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { CheckLocationViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { CheckWifiViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { SwitchOnViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { PlaceProductViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { PlaceProductHelpViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { VideoHowToViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { HotspotActivationViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { ApplianceNamingViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel {
                getPairingScope().run {
                    // Ten resolved dependencies here, two more than the steps above, each still
                    // taken from the pairing scope by type.
                    ApplianceSelectionViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
                }
            }
            viewModel { getPairingScope().run { SelectWifiListViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel {
                getPairingScope().run {
                    // The app's UI flow when it registers one, else its implementation.
                    ApplianceConnectionViewModel(androidApplication(), get(), get(), get(), get(), get(), get(),
                        getOrNull<UiFlowPairingInterface>() ?: UiFlowPairingImpl(), get(), get())
                }
            }
            // The appliance selection is the app's, when it gives one.
            viewModel {
                getPairingScope().run {
                    ProductConnectionViewModel(androidApplication(), get(), get(), get(), get(), get(), get(),
                        getOrNull<ApplianceSelectionInPairingInterface>(), get(), get(), get())
                }
            }
            viewModel { getPairingScope().run { HotspotConnectionViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { SelectWifiViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            // A factory, not scoped: each request builds a new use case, so no instance is shared
            // between view models or flows.
            factory<BuildFirebasePairingErrorEventUseCase> { BuildFirebasePairingErrorEventUseCaseImpl() }
            viewModel {
                getPairingScope().run {
                    CongratulationsViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
                }
            }
            // The error pages: the step-by-step help is the app's, when it gives one.
            viewModel {
                getPairingScope().run {
                    // The eight error view models share one constructor shape. Each takes six
                    // resolved dependencies, the app's optional step-by-step data, four more
                    // dependencies, and a DispatcherProvider named explicitly by type. A change to
                    // that shared constructor has to be repeated in all eight blocks.
                    HotspotConnectionLostErrorViewModel(
                        androidApplication(), get(), get(), get(), get(), get(), get(), getOrNull<StepByStepPairingErrorDataInterface>(),
                        get(), get(), get(), get(), get<DispatcherProvider>()
                    )
                }
            }
            viewModel {
                getPairingScope().run {
                    ProductConnectionErrorViewModel(
                        androidApplication(), get(), get(), get(), get(), get(), get(), getOrNull<StepByStepPairingErrorDataInterface>(),
                        get(), get(), get(), get(), get<DispatcherProvider>()
                    )
                }
            }
            viewModel {
                getPairingScope().run {
                    ProductConnectionErrorBleViewModel(
                        androidApplication(), get(), get(), get(), get(), get(), get(), getOrNull<StepByStepPairingErrorDataInterface>(),
                        get(), get(), get(), get(), get<DispatcherProvider>()
                    )
                }
            }
            viewModel {
                getPairingScope().run {
                    ApplianceConnectionErrorInternetViewModel(
                        androidApplication(), get(), get(), get(), get(), get(), get(), getOrNull<StepByStepPairingErrorDataInterface>(),
                        get(), get(), get(), get(), get<DispatcherProvider>()
                    )
                }
            }
            viewModel {
                getPairingScope().run {
                    ApplianceConnectionErrorIotViewModel(
                        androidApplication(), get(), get(), get(), get(), get(), get(), getOrNull<StepByStepPairingErrorDataInterface>(),
                        get(), get(), get(), get(), get<DispatcherProvider>()
                    )
                }
            }
            viewModel {
                getPairingScope().run {
                    ApplianceConnectionErrorWifiViewModel(
                        androidApplication(), get(), get(), get(), get(), get(), get(), getOrNull<StepByStepPairingErrorDataInterface>(),
                        get(), get(), get(), get(), get<DispatcherProvider>()
                    )
                }
            }
            viewModel {
                getPairingScope().run {
                    ApplianceConnectionErrorWifiWrongPasswordViewModel(
                        androidApplication(), get(), get(), get(), get(), get(), get(), getOrNull<StepByStepPairingErrorDataInterface>(),
                        get(), get(), get(), get(), get<DispatcherProvider>()
                    )
                }
            }
            viewModel {
                getPairingScope().run {
                    ApplianceConnectionThreeTimesErrorViewModel(
                        androidApplication(), get(), get(), get(), get(), get(), get(), getOrNull<StepByStepPairingErrorDataInterface>(),
                        get(), get(), get(), get(), get<DispatcherProvider>()
                    )
                }
            }
            viewModel { getPairingScope().run { ChooseNameViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel {
                getPairingScope().run {
                    // The last argument is a fixed string resource id from
                    // com.zensavo.aspitefal.R, passed as a constant rather than resolved from the
                    // scope.
                    HotspotConnectionWarningViewModel(
                        androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(),
                        R.string.pairingiot_hotspotconnectionwarning_next_button
                    )
                }
            }
            // The pairing-code pages of the flow with a web view.
            viewModel { getPairingScope().run { FindPairingCodeViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get()) } }
            // Its webViewClient is what the ask-pairing-code binding sets on the web view whenever
            // a dirty bit is set.
            viewModel { getPairingScope().run { AskPairingCodeViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get()) } }
            // The pages that end the pairing of the account with the appliance.
            viewModel {
                getPairingScope().run {
                    // Five scoped dependencies plus a constant string resource id from
                    // com.zensavo.aspitefal.R.
                    PairAccountWithApplianceSuccessViewModel(
                        androidApplication(), get(), get(), get(), get(), get(), R.string.pairingiot_congratulation_button_title
                    )
                }
            }
            viewModel { getPairingScope().run { PairAccountWithApplianceViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), get()) } }
            viewModel { getPairingScope().run { PairAccountWithApplianceErrorViewModel(androidApplication(), get(), get(), get(), get(), get(), get()) } }
            // The PermissionsRefusalType comes from the caller's parameters (parametersOf) and
            // becomes the eighth constructor argument; requesting this view model without that
            // parameter fails.
            viewModel { (permissionsRefusalType: PermissionsRefusalType) ->
                getPairingScope().run {
                    PermissionsRefusalViewModel(androidApplication(), get(), get(), get(), get(), get(), get(), permissionsRefusalType, get(), get())
                }
            }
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
