package com.zensavo.dralalor.pairingoverwifi.branerex

import com.zensavo.dralalor.activities.SwitchDelegate
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.maintenance.FunctionConsumer
import com.zensavo.dralalor.pairingoverwifi.PairingFunctionAdapter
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
import app.lambdas2.DispatchingFunction1
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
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
                                       private val iotUsername: String) : ApplianceConnectionContract.Service {

    /**
     * Evaluated at construction, so building this service throws unless the pairing type is Wi-Fi
     * with a known SSID.
     */
    private val knownSsid = (globalFlowInterface.getPairingType() as PairingType.Wifi).ssid as Ssid.Known

    /**
     * Must be attached before connect runs, or reading it through getViewModel while connecting
     * throws.
     */
    private lateinit var _viewModel: ApplianceConnectionContract.ViewModel

    private val disposables = CompositeDisposable()
    /**
     * Set while a connection is running; stop clears it so later callbacks reach a view model that
     * ignores messages.
     */
    private var connecting = false

    override fun attachViewModel(viewModel: ApplianceConnectionContract.ViewModel) {
        this._viewModel = viewModel
    }

    /**
     * Each call adds a new subscription; earlier ones keep running until stop disposes them all.
     */
    override fun connect(ssid: String, password: String, applianceConnectionProgressRelay: PublishRelay<ApplianceConnectionProgress>) {
        connecting = true
        // Emitted synchronously before the chain subscribes, so observers see this step first.
        emitProgress(applianceConnectionProgressRelay, BranerexApplianceConnectionProgressDictionary.Connecting.ApplianceCommunicationPartLaunched.instance)
        // Join the appliance network, then hand the Wi-Fi credentials over through the hotspot service
        val disposable = wifiDataSource.connectToSsid(knownSsid)
                                       .n(FunctionConsumer(20, ConnectionServiceFunction(this, 0)))
                                       .andThen(
                                               Single.create(SwitchDelegate(hotspotCommunicationService, 20))
                                                     .subscribeOn(Schedulers.c)
                                                     .flatMap(PairingFunctionAdapter(3, DispatchingFunction1(24, hotspotCommunicationService, ssid, password))))
                                       .doOnSubscribe(FunctionConsumer(22, ConnectionProgressFunction(this, applianceConnectionProgressRelay, 1)))
                                       .doOnSuccess(FunctionConsumer(23, ConnectionProgressFunction(this, applianceConnectionProgressRelay, 2)))
                                       .delay(2L, TimeUnit.SECONDS)
                                       .flatMap(PairingFunctionAdapter(2, ConnectionProgressFunction(this, applianceConnectionProgressRelay, 3)))
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .subscribeBy(onError = ConnectionServiceFunction(this, 3),
                                                    onSuccess = ConnectionProgressFunction(this, applianceConnectionProgressRelay, 4))
        // Kept so stop can dispose it and cut the chain, including the pending delay.
        disposables.b(disposable)
    }

    class NullViewModel : ApplianceConnectionContract.ViewModel {
        override fun showMessage(pageKey: String) {
            //No action on message
        }
    }

    /**
     * Returns a fresh no-op view model each call when not connecting.
     */
    fun getViewModel(): ApplianceConnectionContract.ViewModel = if (connecting) _viewModel else NullViewModel()

    /**
     * Clearing the flag before disposing means any callback racing with disposal already sees the
     * no-op view model.
     */
    override fun stop() {
        connecting = false
        disposables.d()
    }

    companion object {
        /**
         * Sends the progress name, code and step as one event on the relay.
         */
        private fun emitProgress(applianceConnectionProgressRelay: Relay<ApplianceConnectionProgress>, progress: BranerexApplianceConnectionProgressDictionary) {
            applianceConnectionProgressRelay.accept(ApplianceConnectionProgress(progress.toString(), progress.code, progress.step))
        }
    }
}
