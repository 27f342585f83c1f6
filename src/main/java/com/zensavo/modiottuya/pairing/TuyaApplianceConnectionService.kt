/*
 * Runs the appliance-connection step of Tuya pairing, pushing progress into a relay and error
 * pages to the attached view model. connect reads the activator token from the pairing data, then
 * branches on the global pairing type. Wi‑Fi chains joining the appliance network, starting
 * pairing, rejoining the home network, restoring the previous Wi‑Fi and reconnecting; BLE pairs
 * over Bluetooth and runs a completion step. Every subscription goes into disposables, and stop
 * clears them and turns active off, after which messages go to a no-op view model. attachViewModel
 * must come before connect, since _viewModel is lateinit.
 */
package com.zensavo.modiottuya.pairing

import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionProgress
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionState
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionStateMemory
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.android.ble.builder.BleConnectBuilder
import com.zensavo.modiottuya.pairing.model.TuyaApplianceConnectionProgressDictionary
import com.zensavo.modiottuya.pairing.model.TuyaIotErrorCode
import com.zensavo.modiottuya.pairing.usecase.PairOverBleUseCase
import com.zensavo.modiottuya.pairing.usecase.PairOverWifiUseCase
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class TuyaApplianceConnectionService(
    private val globalFlowInterface: GlobalFlowInterface,
    private val wifiDataSource: PairingIotWifiDataSource,
    private val internetConnectionStateMemory: InternetConnectionStateMemory,
    private val applianceInterface: ApplianceInterface,
    private val pairingApplianceInterface: PairingApplianceInterface,
    private val userServiceInterface: UserServiceInterface,
    private val pairOverBle: PairOverBleUseCase,
    internal val pairOverWifi: PairOverWifiUseCase,
    internal val pairingErrorHandler: PairingErrorHandler
) : ApplianceConnectionContract.Service {

    /**
     * Gates the viewModel getter: connect sets it to true, stop sets it back to false.
     */
    private var active = false
    private lateinit var _viewModel: ApplianceConnectionContract.ViewModel
    /**
     * Holds each subscription started by connect and emitDelayedProgress, so stop can cancel
     * pending chains and timers before they emit.
     */
    internal val disposables = CompositeDisposable()

    // Once stopped, messages go to a view model that ignores them
    internal val viewModel: ApplianceConnectionContract.ViewModel
        get() = if (active) _viewModel else NullViewModel()

    /**
     * Reading viewModel while active without this call throws UninitializedPropertyAccessException
     * from the lateinit field.
     */
    override fun attachViewModel(viewModel: ApplianceConnectionContract.ViewModel) {
        this._viewModel = viewModel
    }

    @Suppress("LongMethod", "ComplexMethod")
    override fun connect(
        ssid: String,
        password: String,
        applianceConnectionProgressRelay: PublishRelay<ApplianceConnectionProgress>
    ) {
        // The token is null both when specificData is absent and when the key is missing; either
        // case ends connect with an error page.
        val activatorToken =
            pairingApplianceInterface.specificData?.getString("KEY_TUYA_ACTIVATOR_TOKEN")

        // Set before the token check so its error message, like the branches' ones, reaches the
        // attached view model.
        active = true
        if (activatorToken == null) {
            Timber.e("Tuya # Pairing ApplianceConnection # 0 can't retrieve tuyaActivatorToken from pairingApplianceInterface.")
            pairingErrorHandler.addError(
                TuyaIotErrorCode.PairingWifi.InitializePairingFailed,
                Throwable("Can't retrieve tuyaActivatorToken from pairingApplianceInterface.")
            )
            // active is already true here, so this message reaches the attached view model.
            viewModel.showMessage(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key)
            return
        }

        when (val pairingType = globalFlowInterface.pairingType) {
            is PairingType.Wifi -> {

                val ssidInfo: Ssid = pairingType.ssid

                emitProgress(
                    applianceConnectionProgressRelay,
                    TuyaApplianceConnectionProgressDictionary.PairingWifi.Connecting.StartPairing
                )

                // This re-reads pairingType; inside the Wi‑Fi branch it normally matches Wifi
                // again and yields connectToSsid, while the other cases give an empty Completable.
                val connectToApp = when (val systemPairingType = globalFlowInterface.pairingType) {
                    is PairingType.Wifi -> wifiDataSource.connectToSsid(systemPairingType.ssid)
                        .doOnError { ApplianceConnectionErrorHandler(this, 7)(it) }
                    PairingType.BLE -> Completable.complete()
                    PairingType.None -> Completable.complete()
                    PairingType.Standalone -> Completable.complete()
                    else -> Completable.complete()
                }

                // The 2 second timeout covers joining the SSID and the pairing action together; if
                // both haven't completed by then, the chain errors with a TimeoutException.
                val startPairing = connectToApp.andThen(Completable.fromAction(ApplianceConnectionAction(this, ssid, password, activatorToken, applianceConnectionProgressRelay)))
                    .timeout(2, TimeUnit.SECONDS)
                    .doOnComplete(TuyaPairingAction(this, applianceConnectionProgressRelay, 0))

                // A Partial SSID skips this step; a Known one waits 2 seconds on the computation
                // scheduler, then joins the named network.
                val awaitingTransition = when (ssidInfo) {
                    is Ssid.Partial -> Completable.complete()
                    is Ssid.Known -> {
                        val connectToHomeSsid = wifiDataSource.connectToNetwork(ssidInfo.name)

                        Completable.timer(2, TimeUnit.SECONDS, Schedulers.computation())
                            .andThen(connectToHomeSsid)
                            .doOnError { ApplianceConnectionErrorHandler(this, 1)(it) }
                    }
                }.doOnComplete(TuyaPairingAction(this, applianceConnectionProgressRelay, 1))

                // Only a remembered Wi‑Fi network is sent back to the data source; Other or no
                // remembered state completes at once.
                val reconnectToPreviousWifi = when (
                    val previousSsid = internetConnectionStateMemory.state
                ) {
                    is InternetConnectionState.WifiNetwork -> wifiDataSource.sendSsid(previousSsid.ssid)
                    InternetConnectionState.Other -> Completable.complete()
                    null -> Completable.complete()
                }
                    .doOnError { ApplianceConnectionErrorHandler(this, 2)(it) }
                    .doOnComplete(TuyaPairingAction(this, applianceConnectionProgressRelay, 2))

                // Each andThen subscribes only after the previous step completes, so an error at
                // any step skips the rest and reaches the onError handler; observeOn moves the
                // final callbacks to the main thread.
                val pairingChain = startPairing
                    .andThen(awaitingTransition)
                    .andThen(reconnectToPreviousWifi)
                    .andThen(
                        wifiDataSource.reconnect()
                            .doOnError { ApplianceConnectionErrorHandler(this, 3)(it) }
                            .doOnDispose { Timber.d("Tuya # Pairing ApplianceConnection # 5 waitForInternetConnection disposed") }
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                disposables.add(
                    pairingChain.subscribeBy(
                        onError = ApplianceConnectionErrorHandler(this, 0),
                        onComplete = { Timber.d("Tuya # Pairing ApplianceConnection # 6 Pairing intermediate DONE -> Wait for Tuya monitor response.") }
                    )
                )
            }
            is PairingType.BLE -> {

                // Falls back to 0 when specificData is null or has no home id.
                val homeId =
                    pairingApplianceInterface.specificData?.getLong("KEY_TUYA_HOME_ID", 0L) ?: 0L

                emitProgress(
                    applianceConnectionProgressRelay,
                    TuyaApplianceConnectionProgressDictionary.PairingBle.ScanBle
                )

                // Returns a Single whose success value is the paired device, read below as a
                // DeviceBean.
                val startPairing = pairOverBle.pairOverBle(homeId, activatorToken, ssid, password, this.globalFlowInterface.isAutoPairing)

                val chain = startPairing
                    .doOnSuccess { bean ->
                        val devId = (bean as DeviceBean).devId
                        Timber.d("Tuya # Pairing ApplianceConnection # 1 pairing BLE SUCCESS $devId")
                        // Drops the BLE link to the just-paired device, looked up by its devId.
                        ThingHomeSdk.getBleManager().disconnectBleDevice(listOf(BleConnectBuilder().setDevId(devId)))
                    }
                    .doOnError { ApplianceConnectionErrorHandler(this, 6)(it) }
                    .doOnSubscribe { TuyaApplianceConnectionStep(this, applianceConnectionProgressRelay, 3)(it) }
                    .flatMapCompletable { TuyaApplianceConnectionStep(this, applianceConnectionProgressRelay, 4)(it) as Completable }
                    .observeOn(AndroidSchedulers.mainThread())
                disposables.add(
                    chain.subscribeBy(
                        onError = ApplianceConnectionErrorHandler(this, 9),
                        onComplete = { TuyaPairingDoneFunction(this, applianceConnectionProgressRelay, 1).invoke() }
                    )
                )
            }
            is PairingType.Standalone -> {
                // Standalone and None start no subscription: they record the error and show the
                // error page.
                val exception = java.lang.IllegalStateException("The appliance pairing type is STANDALONE, please check the classifications of your appliance.")
                pairingErrorHandler.addError(TuyaIotErrorCode.PairingWifi.InitializePairingFailed, exception)
                // active was set to true, so this message reaches the view model.
                viewModel.showMessage(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key)
            }
            is PairingType.None -> {
                val exception = java.lang.IllegalStateException("The appliance pairing type is NONE, please check the classifications of your appliance. have you used correctly the ApplianceSelectionInPairingInterface")
                pairingErrorHandler.addError(TuyaIotErrorCode.PairingWifi.InitializePairingFailed, exception)
                viewModel.showMessage(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key)
            }
        }
    }

    /**
     * Binds the IoT id to the appliance's MAC address and nickname as a TUYA source; doOnError
     * sits before retry(2), so it runs on each failed attempt, up to three.
     */
    @Suppress("TooGenericExceptionCaught")
    fun registerAppliance(iotId: String): Completable {
        val macAddress = applianceInterface.macAddress
        val applianceNickname = pairingApplianceInterface.applianceNickname

        return userServiceInterface.bindIotAccount(
            macAddress,
            iotId,
            applianceNickname,
            UserServiceInterface.IotSource.TUYA
        )
            .doOnError { ApplianceConnectionErrorHandler(this, 8)(it) }
            .doOnDispose { Timber.d("Tuya # Pairing ApplianceConnection # 8 Create DCP Product disposed") }
            .retry(2)
    }

    /**
     * Emits the given progress 6 seconds later on the main thread; stop before then cancels it, as
     * the timer is held in disposables.
     */
    fun emitDelayedProgress(dictionary: TuyaApplianceConnectionProgressDictionary, relay: PublishRelay<ApplianceConnectionProgress>) {
        disposables.add(
            Completable.timer(6, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e("Tuya # Pairing ApplianceConnection # waitForPairingSuccess intermediate step FAILED " + it.message) },
                    onComplete = { emitProgress(relay, dictionary) }
                )
        )
    }

    /**
     * clear, unlike dispose, leaves the container usable, so a later connect can add new
     * subscriptions.
     */
    override fun stop() {
        active = false
        disposables.clear()
    }

    companion object {

        @JvmStatic
        fun emitProgress(relay: Relay<ApplianceConnectionProgress>, dictionary: TuyaApplianceConnectionProgressDictionary) {
            // Builds the progress from the dictionary entry's string form, progress value and
            // step.
            relay.accept(ApplianceConnectionProgress(dictionary.toString(), dictionary.progress, dictionary.step))
        }
    }

    /**
     * Returned by viewModel while inactive, dropping every message.
     */
    class NullViewModel : ApplianceConnectionContract.ViewModel {
        override fun showMessage(pageKey: String) { }
    }
}
