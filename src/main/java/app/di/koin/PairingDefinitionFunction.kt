/*
 * Builds the object that one integer kind stands for: view models of the pairing-over-wifi
 * screens, a few plain services, and a wifi data source. Each call to invoke reads constructor
 * arguments from the given Koin scope and ParametersHolder, then constructs a new instance, typed
 * Any?. Most view model arms look up their pairing collaborators in the scope returned by
 * LogMessages.checkedScope and their shared services in the receiver scope. Kinds 1 to 3 instead
 * open a scope named by the first definition parameter. Several arms resolve types that other arms
 * construct, such as PairingErrorHandler, InternetConnectionStateMemory and
 * WifiConnectivityReceiver, so those types must be resolvable before the objects that need them
 * are requested.
 */
package app.di.koin

import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build

import com.zensavo.dralalor.LogMessages
import com.zensavo.aspitefal.R
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionState
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionStateMemory
import com.zensavo.modcore.iot.pairing.overwifi.usecase.GetWifiSsidsUseCase
import com.zensavo.modcore.iot.pairing.overwifi.usecase.GetWifiSsidsUseCaseImpl
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modiot.api.IotManager
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modpairingiotcore.appliance.ApplianceSelectionInPairingInterface
import com.zensavo.modpairingiotcore.error.StepByStepPairingErrorDataInterface
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.stub.StubDataManager
import com.zensavo.modpairingiotcore.ui.UiFlowPairingInterface
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.ApplianceConnectionViewModel
import com.zensavo.modpairingiotoverwifi.ui.appliancenaming.ApplianceNamingViewModel
import com.zensavo.modpairingiotoverwifi.ui.applianceselection.ApplianceSelectionViewModel
import com.zensavo.modpairingiotoverwifi.ui.choosename.ChooseNameViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.hotspotconnection.HotspotConnectionLostErrorViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.hotspotconnection.ProductConnectionErrorViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.ble.ProductConnectionErrorBleViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.internet.ApplianceConnectionErrorInternetViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.iot.ApplianceConnectionErrorIotViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.wifi.ApplianceConnectionErrorWifiViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.wifi.wrongpassword.ApplianceConnectionErrorWifiWrongPasswordViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.threetimes.ApplianceConnectionThreeTimesErrorViewModel
import com.zensavo.modpairingiotoverwifi.ui.hotspotactivation.HotspotActivationViewModel
import com.zensavo.modpairingiotoverwifi.ui.hotspotconnectionwarning.HotspotConnectionWarningViewModel
import com.zensavo.modpairingiotoverwifi.ui.placeproduct.PlaceProductViewModel
import com.zensavo.modpairingiotoverwifi.ui.placeproduct.help.PlaceProductHelpViewModel
import com.zensavo.modpairingiotoverwifi.ui.productconnection.ProductConnectionViewModel
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.SelectWifiViewModel
import com.zensavo.modpairingiotoverwifi.ui.switchon.SwitchOnViewModel
import com.zensavo.modpairingiotoverwifi.ui.videohowto.VideoHowToViewModel
import com.zensavo.modpairingiotoverwifi.usecase.BuildFirebasePairingErrorEventUseCase
import com.zensavo.modpairingiotoverwifi.usecase.BuildFirebasePairingErrorEventUseCaseImpl
import com.zensavo.modpairingiotoverwifi.wifi.broadcastreceiver.WifiConnectivityReceiver
import com.zensavo.modpairingiotoverwifi.wifi.datasource.PairingIotWifiLegacyDataSource
import com.zensavo.modpairingiotoverwifi.wifi.datasource.PairingIotWifiLocalDataSource
import com.zensavo.modpairingiotoverwifi.wifi.datasource.PairingIotWifiStubRepository
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.service.PairingInterface
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.PairAccountWithApplianceViewModel
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.error.PairAccountWithApplianceErrorViewModel
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.success.PairAccountWithApplianceSuccessViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies of the pairing-over-wifi module; [kind] selects which definition is built.
 */
class PairingDefinitionFunction(val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Gets the scope the request resolves in and the parameters given with that request, and each
     * arm ends in a constructor call, so every call yields a new object. The return type is Any?,
     * so the compiler checks nothing about which type a given kind yields; keeping a kind matched
     * to the type it is requested as is left to whoever creates this function with that kind.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
        // Kinds 0 to 28 each have their own arm. Every other Int, negative values included,
        // reaches the else arm and builds a wifi data source, so an unexpected kind yields that
        // data source rather than an error.
        return when (kind) {
            0 -> {
                // The result of checkedScope, not the receiver, answers the pairing lookups of
                // this arm. The event collector and dispatcher provider below go to the receiver
                // scope directly, so moving a lookup from one to the other changes which scope
                // must define that type.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                // androidApplication needs the Koin application to have been started with an
                // Android context. Every view model arm in this function reads it before anything
                // else.
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                // Taken from the receiver scope, as in every arm that uses checkedScope. Only
                // kinds 1 to 3 take the event collector from their own pairing scope.
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                // Besides this arm, only the thirteen-argument error arms (12 to 14 and 20 to 24)
                // receive a dispatcher provider, and they too read it from the receiver scope.
                val provider: DispatcherProvider = scope.get(DispatcherProvider::class, null, null)
                // This arm and kind 10 are the only ones that resolve
                // ApplianceSelectionInPairingInterface.
                val asipi: ApplianceSelectionInPairingInterface = checkedScope.get(ApplianceSelectionInPairingInterface::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                // This constructor takes EnvironmentInterface before ApplianceInterface, with the
                // selection interface right after them. That is the reverse of the
                // ApplianceInterface-first order the other screens use. Arguments are positional,
                // so they must follow this constructor's own parameter list.
                ApplianceSelectionViewModel(
                    application,
                    ei,
                    ai,
                    asipi,
                    pri,
                    pieci,
                    pa,
                    provider,
                    gfi,
                    utils,
                    wds
                )
            }
            // Kinds 1 to 3 skip checkedScope. LogMessages.checkedClass supplies the String class
            // that elementAt reads index 0 as. A request made without that parameter fails here,
            // before any dependency is looked up, and getScope needs a scope with that id to exist
            // already.
            1 -> {
                // the id of the pairing scope is the first definition parameter
                val checkedScope = scope.getScope(holder.elementAt(0, LogMessages.checkedClass(scope, "\$this\$viewModel", holder, "<destruct>", String::class.java)))
                // The application still comes from the receiver scope, as does the user service
                // below. Every other lookup in this arm goes to the opened scope.
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                // PairingInterface is resolved only in this arm.
                val pi: PairingInterface = checkedScope.get(PairingInterface::class, null, null)
                // The user service is the single lookup of this arm that is made on the receiver
                // scope rather than on the opened one.
                val usi: UserServiceInterface = scope.get(UserServiceInterface::class, null, null)
                // Here the event collector comes from the opened scope, unlike in the checkedScope
                // arms, so that scope must be able to provide one.
                val pieci: PairingIotEventCollectorInterface = checkedScope.get(PairingIotEventCollectorInterface::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                // Positional order places the event collector before PairingInterface and the user
                // service, with PairingApplianceInterface last.
                PairAccountWithApplianceViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    pi,
                    usi,
                    pa
                )
            }
            2 -> {
                // This arm opens its scope from the first parameter just as kind 1 does, so a
                // request for this screen must carry that id or elementAt fails.
                val checkedScope = scope.getScope(holder.elementAt(0, LogMessages.checkedClass(scope, "\$this\$viewModel", holder, "<destruct>", String::class.java)))
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                // All five pairing lookups of this arm, the event collector included, resolve in
                // the opened scope. Only the application is read from the receiver scope.
                val pieci: PairingIotEventCollectorInterface = checkedScope.get(PairingIotEventCollectorInterface::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                // This constructor takes PairingResourcesInterface before EnvironmentInterface.
                // Its last argument is an Int resource id from R.string, not text.
                PairAccountWithApplianceSuccessViewModel(
                    application,
                    ai,
                    pri,
                    ei,
                    pa,
                    pieci,
                    R.string.pairingiot_congratulation_button_title
                )
            }
            3 -> {
                // This is the third arm that opens a scope from the first parameter. It resolves
                // the same five pairing types as kind 2, plus an error handler.
                val checkedScope = scope.getScope(holder.elementAt(0, LogMessages.checkedClass(scope, "\$this\$viewModel", holder, "<destruct>", String::class.java)))
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = checkedScope.get(PairingIotEventCollectorInterface::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                // Only the error handler comes from the receiver scope. It is the type that kind 7
                // constructs with no arguments.
                val handler: PairingErrorHandler = scope.get(PairingErrorHandler::class, null, null)
                // Order here is the event collector, then PairingApplianceInterface, with the
                // handler last.
                PairAccountWithApplianceErrorViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    pa,
                    handler
                )
            }
            // Kinds 4, 5, 6, 15, 16, 18, 25 and 26 resolve the same eight dependencies from the
            // same scopes. They pass them in one order after the application: ApplianceInterface,
            // EnvironmentInterface, resources, event collector, PairingApplianceInterface, global
            // flow, location utils, wifi data source. Only the constructed class differs, so
            // changing that shared list means editing each of these arms.
            4 -> {
                // checkedScope receives the receiver scope and the parameters together with label
                // strings. Its return value serves every lookup below except the event collector.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                // Positional order starts with ApplianceInterface and then EnvironmentInterface,
                // unlike kind 0.
                ChooseNameViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    pa,
                    gfi,
                    utils,
                    wds
                )
            }
            5 -> {
                // These are the same eight dependencies as kind 4, resolved from the same scopes.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                // No extra arguments here; the help screen of kind 6 receives exactly this list
                // too.
                PlaceProductViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    pa,
                    gfi,
                    utils,
                    wds
                )
            }
            6 -> {
                // Resolution is identical to kind 5; only the class built below differs.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                // Same nine positional arguments as the place product screen.
                PlaceProductHelpViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    pa,
                    gfi,
                    utils,
                    wds
                )
            }
            // A new PairingErrorHandler with no dependencies. Kinds 3, 12 to 14 and 20 to 24, and
            // the older-Android branch of the else arm, read this type from the receiver scope.
            // Whether they share one instance depends on how this kind is registered, not on this
            // code.
            7 -> PairingErrorHandler()
            // The state is set to Other inside apply, before the instance is returned. Readers
            // therefore see Other until something assigns another state.
            8 -> InternetConnectionStateMemory().apply { state = InternetConnectionState.Other }
            // The IotManager is created here and handed to this IotRxManager alone; no other arm
            // receives it.
            9 -> IotRxManager(IotManager())
            10 -> {
                // The product connection screen takes the shared eight dependencies plus the
                // selection interface and the connection memory, eleven constructor arguments in
                // all.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                // The selection interface is read with get, as kind 0 reads the same type: the
                // product connection view model needs one.
                val asipi: ApplianceSelectionInPairingInterface = checkedScope.get(ApplianceSelectionInPairingInterface::class, null, null)
                // The connection memory is read from the receiver scope. It is the type kind 8
                // creates with state Other, and whether this screen gets a shared or a new one
                // depends on how that kind is registered.
                val memory: InternetConnectionStateMemory = scope.get(InternetConnectionStateMemory::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                // Order differs from the shared list: the selection interface sits after the
                // global flow, followed by the wifi data source and the memory, with the location
                // utils last.
                ProductConnectionViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    pa,
                    gfi,
                    asipi,
                    wds,
                    memory,
                    utils
                )
            }
            11 -> {
                // The warning screen takes the shared eight dependencies plus, as its last
                // argument, the resource id of its next button label.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                // The R.string id is passed as an Int. Kinds 2 and 11 are the only arms with a
                // constant argument like this.
                HotspotConnectionWarningViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    pa,
                    gfi,
                    utils,
                    wds,
                    R.string.pairingiot_hotspotconnectionwarning_next_button
                )
            }
            12 -> {
                // Kinds 12, 13, 14, 20, 21, 22, 23 and 24 share one thirteen-argument shape,
                // resolved the same way and passed in the same order. It is the shared screen
                // dependencies plus the error handler, optional error data, the Firebase error
                // event use case and the dispatcher provider.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                // Read from the receiver scope; kind 7 builds this type.
                val handler: PairingErrorHandler = scope.get(PairingErrorHandler::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                // getOrNull gives null when checkedScope cannot resolve
                // StepByStepPairingErrorDataInterface, and the constructor accepts that null.
                // Every other lookup here uses get and fails instead when the type is missing.
                val errorData = checkedScope.getOrNull<StepByStepPairingErrorDataInterface>(StepByStepPairingErrorDataInterface::class)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                // Read from the receiver scope. Kind 17 constructs
                // BuildFirebasePairingErrorEventUseCaseImpl with no arguments.
                val errorEventUseCase: BuildFirebasePairingErrorEventUseCase = scope.get(BuildFirebasePairingErrorEventUseCase::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                // The dispatcher provider too comes from the receiver scope, not from
                // checkedScope.
                val provider: DispatcherProvider = scope.get(DispatcherProvider::class, null, null)
                // The handler comes right after the event collector, and the error data right
                // after PairingApplianceInterface. The provider goes last.
                ProductConnectionErrorViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    handler,
                    pa,
                    errorData,
                    gfi,
                    errorEventUseCase,
                    utils,
                    wds,
                    provider
                )
            }
            13 -> {
                // This arm has the same shape as kind 12; only the constructed class differs.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                val handler: PairingErrorHandler = scope.get(PairingErrorHandler::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                // The error data may be null here as well; it is looked up in checkedScope, while
                // handler, use case and provider use the receiver scope.
                val errorData = checkedScope.getOrNull<StepByStepPairingErrorDataInterface>(StepByStepPairingErrorDataInterface::class)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                val errorEventUseCase: BuildFirebasePairingErrorEventUseCase = scope.get(BuildFirebasePairingErrorEventUseCase::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                val provider: DispatcherProvider = scope.get(DispatcherProvider::class, null, null)
                // Same thirteen positional arguments as kind 12.
                HotspotConnectionLostErrorViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    handler,
                    pa,
                    errorData,
                    gfi,
                    errorEventUseCase,
                    utils,
                    wds,
                    provider
                )
            }
            14 -> {
                // Same thirteen-argument error shape, here for the BLE connection error class.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                val handler: PairingErrorHandler = scope.get(PairingErrorHandler::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                // The optional error data again uses getOrNull, so its absence yields null instead
                // of a failure.
                val errorData = checkedScope.getOrNull<StepByStepPairingErrorDataInterface>(StepByStepPairingErrorDataInterface::class)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                val errorEventUseCase: BuildFirebasePairingErrorEventUseCase = scope.get(BuildFirebasePairingErrorEventUseCase::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                val provider: DispatcherProvider = scope.get(DispatcherProvider::class, null, null)
                // Argument order matches kinds 12 and 13 exactly.
                ProductConnectionErrorBleViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    handler,
                    pa,
                    errorData,
                    gfi,
                    errorEventUseCase,
                    utils,
                    wds,
                    provider
                )
            }
            15 -> {
                // The wifi selection screen is one of the arms that take the shared eight
                // dependencies.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                // Nine positional arguments, in the shared order.
                SelectWifiViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    pa,
                    gfi,
                    utils,
                    wds
                )
            }
            16 -> {
                // The how-to video screen uses the shared eight dependencies, resolved the same
                // way as kind 4.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                // Same order as kind 4, with the application first.
                VideoHowToViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    pa,
                    gfi,
                    utils,
                    wds
                )
            }
            // Built with no arguments. The error arms read its use case type from the receiver
            // scope.
            17 -> BuildFirebasePairingErrorEventUseCaseImpl()
            18 -> {
                // The appliance naming screen takes the shared eight dependencies.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                // Nine positional arguments, in the shared order.
                ApplianceNamingViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    pa,
                    gfi,
                    utils,
                    wds
                )
            }
            19 -> {
                // The shared eight dependencies plus UiFlowPairingInterface, which only this arm
                // resolves.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                // This is read from checkedScope like the other pairing collaborators, and is
                // passed between the global flow and the location utils.
                val ufpi: UiFlowPairingInterface = checkedScope.get(UiFlowPairingInterface::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                // Ten arguments: the shared order with the UI flow inserted before the location
                // utils.
                ApplianceConnectionViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    pa,
                    gfi,
                    ufpi,
                    utils,
                    wds
                )
            }
            20 -> {
                // The error shape again, here for the internet error class. A change to the shared
                // error dependency list applies to kinds 12 to 14 and 20 to 24 alike.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                val handler: PairingErrorHandler = scope.get(PairingErrorHandler::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                // A null here means checkedScope holds no error data for this screen.
                val errorData = checkedScope.getOrNull<StepByStepPairingErrorDataInterface>(StepByStepPairingErrorDataInterface::class)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                val errorEventUseCase: BuildFirebasePairingErrorEventUseCase = scope.get(BuildFirebasePairingErrorEventUseCase::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                val provider: DispatcherProvider = scope.get(DispatcherProvider::class, null, null)
                ApplianceConnectionErrorInternetViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    handler,
                    pa,
                    errorData,
                    gfi,
                    errorEventUseCase,
                    utils,
                    wds,
                    provider
                )
            }
            21 -> {
                // The same thirteen-argument error shape, for the wifi error class.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                val handler: PairingErrorHandler = scope.get(PairingErrorHandler::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                val errorData = checkedScope.getOrNull<StepByStepPairingErrorDataInterface>(StepByStepPairingErrorDataInterface::class)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                val errorEventUseCase: BuildFirebasePairingErrorEventUseCase = scope.get(BuildFirebasePairingErrorEventUseCase::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                val provider: DispatcherProvider = scope.get(DispatcherProvider::class, null, null)
                // Same positional order as kind 12.
                ApplianceConnectionErrorWifiViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    handler,
                    pa,
                    errorData,
                    gfi,
                    errorEventUseCase,
                    utils,
                    wds,
                    provider
                )
            }
            22 -> {
                // The same thirteen-argument error shape, for the IoT error class.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                val handler: PairingErrorHandler = scope.get(PairingErrorHandler::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                val errorData = checkedScope.getOrNull<StepByStepPairingErrorDataInterface>(StepByStepPairingErrorDataInterface::class)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                val errorEventUseCase: BuildFirebasePairingErrorEventUseCase = scope.get(BuildFirebasePairingErrorEventUseCase::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                val provider: DispatcherProvider = scope.get(DispatcherProvider::class, null, null)
                // Same positional order as kind 12.
                ApplianceConnectionErrorIotViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    handler,
                    pa,
                    errorData,
                    gfi,
                    errorEventUseCase,
                    utils,
                    wds,
                    provider
                )
            }
            23 -> {
                // The same thirteen-argument error shape, for the three-times error class.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                val handler: PairingErrorHandler = scope.get(PairingErrorHandler::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                val errorData = checkedScope.getOrNull<StepByStepPairingErrorDataInterface>(StepByStepPairingErrorDataInterface::class)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                val errorEventUseCase: BuildFirebasePairingErrorEventUseCase = scope.get(BuildFirebasePairingErrorEventUseCase::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                val provider: DispatcherProvider = scope.get(DispatcherProvider::class, null, null)
                // Same positional order as kind 12.
                ApplianceConnectionThreeTimesErrorViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    handler,
                    pa,
                    errorData,
                    gfi,
                    errorEventUseCase,
                    utils,
                    wds,
                    provider
                )
            }
            24 -> {
                // The same thirteen-argument error shape, for the wrong-password wifi error class.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                val handler: PairingErrorHandler = scope.get(PairingErrorHandler::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                val errorData = checkedScope.getOrNull<StepByStepPairingErrorDataInterface>(StepByStepPairingErrorDataInterface::class)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                val errorEventUseCase: BuildFirebasePairingErrorEventUseCase = scope.get(BuildFirebasePairingErrorEventUseCase::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                val provider: DispatcherProvider = scope.get(DispatcherProvider::class, null, null)
                // Same positional order as kind 12; the dispatcher provider goes last.
                ApplianceConnectionErrorWifiWrongPasswordViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    handler,
                    pa,
                    errorData,
                    gfi,
                    errorEventUseCase,
                    utils,
                    wds,
                    provider
                )
            }
            25 -> {
                // The switch-on screen takes the shared eight dependencies.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                // Nine positional arguments, in the shared order.
                SwitchOnViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    pa,
                    gfi,
                    utils,
                    wds
                )
            }
            26 -> {
                // The hotspot activation screen takes the shared eight dependencies; it is the
                // last view model arm.
                val checkedScope = LogMessages.checkedScope(scope, "\$this\$viewModel", holder, "it", scope)
                val application = scope.androidApplication()
                val ai: ApplianceInterface = checkedScope.get(ApplianceInterface::class, null, null)
                val ei: EnvironmentInterface = checkedScope.get(EnvironmentInterface::class, null, null)
                val pri: PairingResourcesInterface = checkedScope.get(PairingResourcesInterface::class, null, null)
                val pieci: PairingIotEventCollectorInterface = scope.get(PairingIotEventCollectorInterface::class, null, null)
                val pa: PairingApplianceInterface = checkedScope.get(PairingApplianceInterface::class, null, null)
                val gfi: GlobalFlowInterface = checkedScope.get(GlobalFlowInterface::class, null, null)
                val utils: PairingIotLocationUtils = checkedScope.get(PairingIotLocationUtils::class, null, null)
                val wds: PairingIotWifiDataSource = checkedScope.get(PairingIotWifiDataSource::class, null, null)
                // Nine positional arguments, in the shared order.
                HotspotActivationViewModel(
                    application,
                    ai,
                    ei,
                    pri,
                    pieci,
                    pa,
                    gfi,
                    utils,
                    wds
                )
            }
            // The SSID use case takes the Android context and a wifi manager obtained through getOrNull.
            27 -> GetWifiSsidsUseCaseImpl(
                scope.androidContext(),
                scope.getOrNull<WifiManager>(WifiManager::class)
            )
            // The wifi receiver, built from a WifiManager alone.
            28 -> {
                // Unlike the getOrNull lookup of kind 27, get fails when no WifiManager can be
                // resolved, so the receiver is never constructed without one.
                val manager: WifiManager = scope.get(WifiManager::class, null, null)
                WifiConnectivityReceiver(manager)
            }
            else -> {
                // The class handed to get comes from LogMessages.checkedClass called with
                // StubDataManager's Java class. Every other lookup of the else arm uses a plain
                // ::class.
                val dm: StubDataManager = scope.get(LogMessages.checkedClass(scope, "\$this\$scoped", holder, "it", StubDataManager::class.java), null, null)
                // The stub flag is tested before the Android version. With the stub enabled, the
                // stub repository is built on every API level and needs nothing but a WifiManager.
                if (dm.enabled) {
                    val manager: WifiManager = scope.get(WifiManager::class, null, null)
                    PairingIotWifiStubRepository(manager)
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Reached with the stub off on devices below Android 10 (VERSION_CODES.Q, API
                    // 29). For example, API 28 lands here, while API 29 and above take the last
                    // branch.
                    val context = scope.androidContext()
                    val ei: EnvironmentInterface = scope.get(EnvironmentInterface::class, null, null)
                    val wifiManager: WifiManager = scope.get(WifiManager::class, null, null)
                    val connectivityManager: ConnectivityManager = scope.get(ConnectivityManager::class, null, null)
                    // The error handler is read from the receiver scope; kind 7 builds this type.
                    val handler: PairingErrorHandler = scope.get(PairingErrorHandler::class, null, null)
                    // The receiver is the type kind 28 builds, so this lookup in turn needs a
                    // resolvable WifiManager.
                    val receiver: WifiConnectivityReceiver = scope.get(WifiConnectivityReceiver::class, null, null)
                    // Resolved as the GetWifiSsidsUseCase interface; kind 27 constructs
                    // GetWifiSsidsUseCaseImpl.
                    val ssidsUseCase: GetWifiSsidsUseCase = scope.get(GetWifiSsidsUseCase::class, null, null)
                    // Seven constructor arguments. The error handler, receiver and SSID use case
                    // appear only in this branch.
                    PairingIotWifiLegacyDataSource(
                        context,
                        ei,
                        wifiManager,
                        connectivityManager,
                        handler,
                        receiver,
                        ssidsUseCase
                    )
                } else {
                    // API 29 and above with the stub off. This branch needs only the context,
                    // environment, wifi manager and connectivity manager.
                    val context = scope.androidContext()
                    val ei: EnvironmentInterface = scope.get(EnvironmentInterface::class, null, null)
                    val wifiManager: WifiManager = scope.get(WifiManager::class, null, null)
                    val connectivityManager: ConnectivityManager = scope.get(ConnectivityManager::class, null, null)
                    // Four positional arguments, in the order they are resolved above.
                    PairingIotWifiLocalDataSource(
                        context,
                        ei,
                        wifiManager,
                        connectivityManager
                    )
                }
            }
        }
    }
}
