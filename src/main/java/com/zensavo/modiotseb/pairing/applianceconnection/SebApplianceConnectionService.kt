/*
 * Runs the wifi pairing of an appliance as one Rx chain: join the pairing type's SSID, send the
 * credentials, wait, rejoin that SSID, disconnect, fetch the appliance info, and report each stage
 * to the caller's relay. The view model must be attached before connect, and the connecting flag,
 * set by connect and cleared by stop, decides whether updates reach it or a NullViewModel. Errors
 * go to ApplianceConnectionErrorHandler with a per-stage number.
 */
package com.zensavo.modiotseb.pairing.applianceconnection

import com.google.gson.Gson
import com.zensavo.modcore.extension.rx.flatMapSingle
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionProgress
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionStateMemory
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modiotseb.pairing.SebApplianceCommunicationService
import com.zensavo.modiotseb.pairing.applianceconnection.service.SebIotCommunicationService
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * This class is responsible of the connection to the appliance
 */
internal class SebApplianceConnectionService(
    val applianceInterface: ApplianceInterface,
    private val pairingApplianceInterface: PairingApplianceInterface,
    private val sebApplianceCommunicationService: SebApplianceCommunicationService,
    private val environmentInterface: EnvironmentInterface,
    private val sebIotCommunicationService: SebIotCommunicationService,
    internal val globalFlowInterface: GlobalFlowInterface,
    internal val wifiDataSource: PairingIotWifiDataSource,
    internal val pairingErrorHandler: PairingErrorHandler,
    private val internetConnectionStateMemory: InternetConnectionStateMemory,
    val gson: Gson
) : ApplianceConnectionContract.Service {

    /**
     * Must be set through attachViewModel first; reading it while connecting without that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _viewModel: ApplianceConnectionContract.ViewModel
    var connecting = false
    private val homeSsid: String
    /**
     * Holds the connect chain so stop can dispose it; clear leaves the composite usable, so
     * connect works again after stop.
     */
    private val disposables = CompositeDisposable()

    // Once stopped, updates go to a view model that ignores them
    internal val viewModelInstance: ApplianceConnectionContract.ViewModel
        get() = if (connecting) {
            _viewModel
        } else {
            NullViewModel()
        }

    /**
     * Construction throws ClassCastException unless the pairing type is Wifi with a Known SSID.
     */
    init {
        val pairingType = globalFlowInterface.pairingType as PairingType.Wifi
        val ssidName = pairingType.ssid as Ssid.Known
        homeSsid = ssidName.name
    }

    override fun attachViewModel(viewModel: ApplianceConnectionContract.ViewModel) {
        this._viewModel = viewModel
    }

    override
    fun connect(
        ssid: String,
        password: String,
        applianceConnectionProgressRelay: PublishRelay<ApplianceConnectionProgress>
    ) {
        // Set before subscribing so handlers reached during the chain see the attached view model.
        connecting = true

        // A failure of the first SSID join goes to the handler with 0 and still propagates to the
        // final onError with 5; credential, disconnect and fetch failures are only printed before
        // that.
        disposables.add(
            wifiDataSource.connectToSsid((globalFlowInterface.pairingType as PairingType.Wifi).ssid)
                .doOnError { ApplianceConnectionErrorHandler(this, 0)(it) }
                .andThen(sebApplianceCommunicationService.connectToWifi(ssid, password))
                .doOnError { it.printStackTrace() }
                .doOnComplete {
                    // Runs once both the SSID join and the credential send complete; the chain
                    // then waits 10 seconds on the computation scheduler before rejoining the
                    // SSID.
                    applianceConnectionProgressRelay.emitProgress(SebApplianceConnectionProgressDictionary.Securing.StartPairing.INSTANCE)
                }
                .delay(10, TimeUnit.SECONDS)
                .andThen(wifiDataSource.connectToSsid((globalFlowInterface.pairingType as PairingType.Wifi).ssid).onErrorResumeNext {
                    // Here the handler with 1 replaces the error, and its result, cast to
                    // Completable, decides how the chain goes on.
                    ApplianceConnectionErrorHandler(this, 1)(it) as Completable
                })
                .andThen(
                    sebApplianceCommunicationService.disconnectFromAppliance()
                        .doOnError { it.printStackTrace() }
                        .doOnComplete {
                            applianceConnectionProgressRelay.emitProgress(SebApplianceConnectionProgressDictionary.Securing.RemoveNetwork.INSTANCE)
                        }
                )
                .andThen(
                    sebApplianceCommunicationService.fetchApplianceInfo(
                        environmentInterface.country?.removePrefix("https://").orEmpty()
                    )
                        .doOnError { it.printStackTrace() }
                        .doOnSuccess {
                            applianceConnectionProgressRelay.emitProgress(SebApplianceConnectionProgressDictionary.Securing.WaitForInternetConnection.INSTANCE)
                        }
                )
                .delay(2, TimeUnit.SECONDS)
                .flatMapSingle { applianceInfo ->
                    applianceConnectionProgressRelay.emitProgress(SebApplianceConnectionProgressDictionary.Linking.AttachPolicies.INSTANCE)
                    // The info passes through unchanged after a further 2-second delay; progress
                    // before observeOn is emitted off the main thread.
                    Single.just(applianceInfo)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    // The failure's error page (its key), as the handler beside it maps it
                    onError = { ApplianceConnectionErrorHandler(this, 5)(it) },
                    onSuccess = {
                        applianceConnectionProgressRelay.emitProgress(SebApplianceConnectionProgressDictionary.Linking.AcknowledgeStatus.INSTANCE)
                    }
                )
        )
    }

    /**
     * connecting is cleared first, so later reads of viewModelInstance get a NullViewModel; clear
     * then disposes the running chain.
     */
    override fun stop() {
        connecting = false
        disposables.clear()
    }
}
