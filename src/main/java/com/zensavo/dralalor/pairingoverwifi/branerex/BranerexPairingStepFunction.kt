package com.zensavo.dralalor.pairingoverwifi.branerex

import cc.branerex.robartsdk2.retrofit.response.PairingStatus
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.retrofit.client.IotManager
import cc.branerex.robartsdk2.retrofit.request.IotLongTermSessionKeyRequest
import cc.branerex.robartsdk2.retrofit.request.PairingInfoRequest

import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.beans.localenum.LocalPairingStatus
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexIotActionsReceiver
import com.zensavo.dralalor.extension.createSdkSingle
import com.zensavo.dralalor.utils.BranerexMapper
import com.zensavo.dralalor.utils.retryCompletable
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionProgress
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

// Steps of the Branerex pairing flow; [id] selects which step this instance runs.
class BranerexPairingStepFunction(
        val service: ApplianceConnectionBranerexService,
        val dispatcher: PublishRelay<ApplianceConnectionProgress>,
        val id: Int
) : Function1<Any?, Any> {

    private fun onRemoveNetwork(infos: LocalRobotInfos) {
        ApplianceConnectionBranerexService.emitProgress(dispatcher, BranerexApplianceConnectionProgressDictionary.Securing.RemoveNetwork.instance)
    }

    private fun startConnectionProgressTimer(disposable: Disposable) {
        // Emits ConnectionInProgress 5 seconds after subscription; the disposable argument is not
        // used here.
        Completable.timer(5L, TimeUnit.SECONDS, Schedulers.io())
                .doOnComplete(BranerexPairingStepAction(service, dispatcher, 0))
                .subscribe()
    }

    private fun onConnectToHomeWifiNetwork(infos: LocalRobotInfos) {
        ApplianceConnectionBranerexService.emitProgress(dispatcher, BranerexApplianceConnectionProgressDictionary.Securing.ConnectToHomeWifiNetwork.instance)
    }

    private fun connectToHomeWifi(infos: LocalRobotInfos): Any {
        val wifiDataSource = service.hotspotService.wifiDataSource
        // Joins the home network the robot was given and waits for the phone's connection; a
        // failure is mapped to a HotspotConnectionFail error, and success yields a Single of the
        // same infos that then emits the RemoveNetwork progress.
        return wifiDataSource.connectToNetwork(service.homeSsid)
                .andThen(wifiDataSource.reconnect())
                .onErrorResumeNext { BranerexWifiResultMapper(2)(it) as Completable }
                .toSingleDefault(infos)
                .doOnSuccess { BranerexPairingStepFunction(service, dispatcher, 0)(it) }
    }

    /** The SDK's IoT relay client, or an error when the IoT manager is not set up. */
    private fun iotManager(): Single<IotManager> = BranerexSDKFactory.getInstance().createSdkSingle().map { it as IotManager }

    private fun initBranerexConfiguration(infos: LocalRobotInfos) {
        ApplianceConnectionBranerexService.emitProgress(dispatcher, BranerexApplianceConnectionProgressDictionary.Securing.InitBranerexConfiguration.instance)
        val iotRepository = service.iotRepository
        val username = service.iotUsername
        val errorHandler = service.errorHandler
        // The IoT usernames carry the environment's name, as the IoT receiver builds them.
        val environment = iotRepository.appConfigurationApi.environment?.name.orEmpty()
        val iotUsername = BranerexIotActionsReceiver.buildIotUsername(username, environment)
        // Fetches the session key, registers the device with it, and emits RegisterDevice on
        // completion; the whole chain is resubscribed up to 3 more times on error and must end
        // within 30 s.
        val registerDevice = iotRepository.userIotManager.fetchStskResponse(username)
                .doOnError { BranerexPairingErrorAction(errorHandler, 0)(it) }
                .subscribeOn(Schedulers.io())
                .flatMapObservable { stskResponse ->
                    val request = IotLongTermSessionKeyRequest(iotUsername, stskResponse.stsk)
                    iotManager()
                            .doOnError { BranerexPairingErrorAction(errorHandler, 1)(it) }
                            .flatMapObservable { sdk ->
                                (sdk.registerDevice(request) as Observable<Any>)
                                        .doOnError { BranerexPairingErrorAction(errorHandler, 4)(it) }
                            }
                }
                .flatMapCompletable { registered -> BranerexPairingErrorAction(errorHandler, 6)(registered as Boolean) as Completable }
                .subscribeOn(Schedulers.io())
                .doOnComplete(BranerexPairingStepAction(service, dispatcher, 1))
                .retry(3L)
                .timeout(30L, TimeUnit.SECONDS)
        val robotId = infos.uniqueId
        // Pairing is requested for the IoT username, with an empty passcode; the robot's answer
        // is its pairing status, and a pairing still only created is not done yet.
        val request = PairingInfoRequest(iotUsername, "")
        val pairThroughIot = iotManager()
                .doOnError { BranerexPairingErrorAction(errorHandler, 7)(it) }
                .flatMapObservable { sdk ->
                    (sdk.initPairing(request, robotId) as Observable<Any>)
                            .doOnError { BranerexPairingErrorAction(errorHandler, 2)(it) }
                }
                .subscribeOn(Schedulers.io())
                .doOnNext { BranerexWifiResultMapper(6)(it) }
                .map { BranerexMapper.mapPairingStatus(it as PairingStatus) }
                .flatMapCompletable { status ->
                    if (status != LocalPairingStatus.CREATED) Completable.complete()
                    else Completable.error(IllegalStateException("Branerex # pairing of robot $robotId not accepted yet"))
                }
                .subscribeOn(Schedulers.io())
        // Device registration must finish before IoT pairing starts; the pairing is tried up to 8
        // times, 5 s apart, and the PairThroughIot step is emitted only once it completes.
        val paired = registerDevice.andThen(
                pairThroughIot.retryCompletable(8, 5).doOnComplete(BranerexPairingStepAction(service, dispatcher, 2))
        )
        // Binds the robot's uniqueId to the appliance under the BRANEREX IoT source; on error it is
        // retried up to 2 more times.
        val createProduct = service.userService.bindIotAccount(
                service.appliance.macAddress,
                infos.uniqueId,
                service.pairingAppliance.applianceNickname,
                UserServiceInterface.IotSource.BRANEREX
        )
                .doOnError { ApplianceConnectionErrorHandler(service, 2)(it) }
                .doOnComplete(DcpProductCreatedAction())
                .retry(2L)
        // Product creation runs only after pairing completes; the result is observed on the
        // Android main thread, errors go to ApplianceConnectionErrorHandler.
        val disposable = paired.andThen(createProduct.doOnComplete(BranerexPairingStepAction(service, dispatcher, 3)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = ApplianceConnectionErrorHandler(service, 1),
                        onComplete = { Timber.d("Branerex # Pairing ApplianceConnection # robot $robotId paired") }
                )
        // The subscription is added to the service's disposables, so the service holds this flow
        // rather than this function.
        service.disposables.add(disposable)
    }

    /**
     * [o] must already have the type the step expects, or the cast throws ClassCastException; any
     * id above 3 runs the full configuration flow.
     */
    override fun invoke(o: Any?): Any = when (id) {
        0 -> onRemoveNetwork(o as LocalRobotInfos)
        1 -> startConnectionProgressTimer(o as Disposable)
        2 -> onConnectToHomeWifiNetwork(o as LocalRobotInfos)
        3 -> connectToHomeWifi(o as LocalRobotInfos)

        else -> initBranerexConfiguration(o as LocalRobotInfos)
    }

}
