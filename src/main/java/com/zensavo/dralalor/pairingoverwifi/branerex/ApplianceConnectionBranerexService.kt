/*
 * Runs one Wi-Fi pairing attempt for a robot: connect moves the phone onto the appliance's known
 * network, reads the robot's id, sends it the home SSID and password, and passes each stage to
 * step and error handler objects that are given this service. Progress goes out through the relay
 * passed to connect. The subscription lives in disposables until stop clears it. Call
 * attachViewModel before connect if getViewModel is used during the run.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import cc.branerex.robartsdk2.commands.ConnectToWifiRobotCommand
import cc.branerex.robartsdk2.commands.GetRobotIDRobotCommand
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionProgress
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Runs the appliance connection step of Wi-Fi pairing for a Branerex robot and reports progress
 * through a relay.
 */
class ApplianceConnectionBranerexService(private val hotspotCommunicationService: HotspotBranerexCommunicationService,
                                       private val iotCommunicationService: BranerexIotCommunicationRepository,
                                       globalFlowInterface: GlobalFlowInterface,
                                       private val pairingApplianceInterface: PairingApplianceInterface,
                                       private val applianceInterface: ApplianceInterface,
                                       private val userServiceInterface: UserServiceInterface,
                                       private val wifiDataSource: PairingIotWifiDataSource,
                                       private val appConfigurationApi: AppConfigurationApi,
                                       private val pairingErrorHandler: PairingErrorHandler,
                                       private val iotUserLogin: String) : ApplianceConnectionContract.Service {

    /**
     * Evaluated once at construction: if the pairing type is not PairingType.Wifi or its ssid is
     * not Ssid.Known, building the service fails with a ClassCastException.
     */
    internal val knownSsid = (globalFlowInterface.pairingType as PairingType.Wifi).ssid as Ssid.Known

    /** The pieces the pairing steps read. */
    internal val hotspotService get() = hotspotCommunicationService
    internal val iotRepository get() = iotCommunicationService
    internal val iotUsername get() = iotUserLogin
    internal val errorHandler get() = pairingErrorHandler
    internal val userService get() = userServiceInterface
    internal val appliance get() = applianceInterface
    internal val pairingAppliance get() = pairingApplianceInterface

    /** The home network the robot joins, set when connecting. */
    internal var homeSsid: String = ""

    /**
     * Read only through getViewModel while connecting is true, so calling connect before
     * attachViewModel makes getViewModel throw UninitializedPropertyAccessException.
     */
    private lateinit var _viewModel: ApplianceConnectionContract.ViewModel

    /**
     * stop uses clear rather than dispose, so the container stays usable for a later connect.
     */
    internal val disposables = CompositeDisposable()
    /**
     * Set by connect and cleared only by stop, not when the chain finishes, so getViewModel keeps
     * returning the real view model after success or failure.
     */
    private var connecting = false

    override fun attachViewModel(viewModel: ApplianceConnectionContract.ViewModel) {
        this._viewModel = viewModel
    }

    /**
     * The first progress entry is emitted on the caller's thread before any network work. Each
     * call adds a new subscription without cancelling an earlier one, so call stop between
     * attempts.
     */
    override fun connect(ssid: String, password: String, applianceConnectionProgressRelay: PublishRelay<ApplianceConnectionProgress>) {
        connecting = true
        homeSsid = ssid
        emitProgress(applianceConnectionProgressRelay, BranerexApplianceConnectionProgressDictionary.Connecting.ApplianceCommunicationPartLaunched.instance)
        // Join the appliance network, read the robot's id, then hand it the home network's
        // credentials (within 15 s)
        val sendCredentials = Single.create<LocalRobotInfos> { emitter ->
            BranerexSDKFactory.getInstance().connector.runCommand(GetRobotIDRobotCommand(GetRobotIdCallback(emitter, hotspotCommunicationService)))
        }
            .subscribeOn(Schedulers.io())
            .flatMap { infos ->
                Completable.create { emitter ->
                    BranerexSDKFactory.getInstance().connector.runCommand(
                        ConnectToWifiRobotCommand(ssid, password, ConnectToWifiRobotCommandCallback(emitter, hotspotCommunicationService))
                    )
                }
                    .subscribeOn(Schedulers.io())
                    .toSingleDefault(infos)
                    .timeout(15L, TimeUnit.SECONDS)
            }
        // doOnSubscribe sits below andThen, so step 1 runs on subscription, before the Wi-Fi
        // switch starts. Errors from connectToSsid reach the handler built with 0 and still
        // propagate to the final onError built with 3. The 15 s timeout covers only the
        // credentials command, not the id request. The 2 s delay holds back success only, and
        // results reach onSuccess on the main thread.
        val disposable = wifiDataSource.connectToSsid(knownSsid)
                                       .doOnError { ApplianceConnectionErrorHandler(this, 0)(it) }
                                       .andThen(sendCredentials)
                                       .doOnSubscribe { BranerexPairingStepFunction(this, applianceConnectionProgressRelay, 1)(it) }
                                       .doOnSuccess { BranerexPairingStepFunction(this, applianceConnectionProgressRelay, 2)(it) }
                                       .delay(2L, TimeUnit.SECONDS)
                                       .flatMap { BranerexPairingStepFunction(this, applianceConnectionProgressRelay, 3)(it) as Single<LocalRobotInfos> }
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .subscribeBy(onError = ApplianceConnectionErrorHandler(this, 3),
                                                    onSuccess = { BranerexPairingStepFunction(this, applianceConnectionProgressRelay, 4)(it) })
        // Without this, stop could not cancel the chain; clearing disposes the pending delay,
        // timeout and SDK emitters.
        disposables.add(disposable)
    }

    /**
     * Returned by getViewModel outside a run, so messages sent before connect or after stop are
     * dropped.
     */
    class NullViewModel : ApplianceConnectionContract.ViewModel {
        override fun showMessage(pageKey: String) {
            //No action on message
        }
    }

    fun getViewModel(): ApplianceConnectionContract.ViewModel = if (connecting) _viewModel else NullViewModel()

    override fun stop() {
        connecting = false
        disposables.clear()
    }

    companion object {
        /**
         * Packs the entry's toString, code and step into a new ApplianceConnectionProgress; for
         * example Connecting.ApplianceCommunicationPartLaunched.instance gives code 13 and step
         * CONNECTING.
         */
        internal fun emitProgress(applianceConnectionProgressRelay: Relay<ApplianceConnectionProgress>, progress: BranerexApplianceConnectionProgressDictionary) {
            applianceConnectionProgressRelay.accept(ApplianceConnectionProgress(progress.toString(), progress.code, progress.step))
        }
    }
}
