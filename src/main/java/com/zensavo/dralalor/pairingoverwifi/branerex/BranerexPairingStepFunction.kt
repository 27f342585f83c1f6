package com.zensavo.dralalor.pairingoverwifi.branerex

import cc.branerex.robartsdk2.retrofit.request.PairingInfoRequest

import app.lambdas.TaskCallable
import app.lambdas2.DispatchingFunction1

import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexIotActionsReceiver
import com.zensavo.dralalor.maintenance.FunctionConsumer
import com.zensavo.dralalor.pairingoverwifi.PairingFunctionAdapter
import com.zensavo.dralalor.utils.retryCompletable
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

// Steps of the Branerex pairing flow; [id] selects which step this instance runs.
class BranerexPairingStepFunction(
        val service: ApplianceConnectionBranerexService,
        val dispatcher: PublishRelay<ApplianceConnectionProgress>,
        val id: Int
) : Function1<Any?, Any> {

    private fun onRemoveNetwork(infos: LocalRobotInfos) {
        service.emitProgress(dispatcher, BranerexApplianceConnectionProgressDictionary.Securing.RemoveNetwork)
    }

    private fun startConnectionProgressTimer(disposable: Disposable) {
        // Emits ConnectionInProgress 5 seconds after subscription; the disposable argument is not
        // used here.
        Completable.timer(5L, TimeUnit.SECONDS, Schedulers.b)
                .m(BranerexPairingStepAction(service, dispatcher, 0))
                .subscribe()
    }

    private fun onConnectToHomeWifiNetwork(infos: LocalRobotInfos) {
        service.emitProgress(dispatcher, BranerexApplianceConnectionProgressDictionary.Securing.ConnectToHomeWifiNetwork)
    }

    private fun connectToHomeWifi(infos: LocalRobotInfos): Any {
        val wifiDataSource = service.hotspotService.wifiDataSource
        // Connects back to the known home SSID and checks the link; a failure is mapped to a
        // HotspotConnectionFail error, and success yields a Single of the same infos that then
        // emits the RemoveNetwork progress.
        return wifiDataSource.connectToNetwork(service.knownSsid.value)
                .andThen(wifiDataSource.checkConnection())
                .onErrorResumeNext(PairingFunctionAdapter(4, BranerexWifiResultMapper(2)))
                .toSingle(TaskCallable(infos, 11))
                .doOnSuccess(FunctionConsumer(19, BranerexPairingStepFunction(service, dispatcher, 0)))
    }

    private fun initBranerexConfiguration(infos: LocalRobotInfos) {
        service.emitProgress(dispatcher, BranerexApplianceConnectionProgressDictionary.Securing.InitBranerexConfiguration)
        val iotRepository = service.iotRepository
        val username = service.iotUsername
        val errorHandler = service.errorHandler
        val configurationRepository = iotRepository.localConfigurationRepository
        val environment = configurationRepository.getEnvironment()
        // Fetches the IoT user, registers the device, and emits RegisterDevice on completion; the
        // whole chain is resubscribed up to 3 more times on error before the result of s(30L) is
        // applied.
        val registerDevice = iotRepository.userIotManager.fetchIotUser(username)
                .doOnError(FunctionConsumer(29, BranerexPairingErrorAction(errorHandler, 0)))
                .subscribeOn(Schedulers.c)
                .flatMapObservable(PairingFunctionAdapter(16, DispatchingFunction1(25, username, environment, errorHandler)))
                .flatMapCompletable(PairingFunctionAdapter(17, BranerexPairingErrorAction(errorHandler, 6)))
                .subscribeOn(Schedulers.c)
                .m(BranerexPairingStepAction(service, dispatcher, 1))
                .retry(3L)
                .s(30L)
        val robotId = infos.uniqueId
        val pairingEnvironment = configurationRepository.getEnvironment()
        // Pairing is requested for a user id built from the username and the environment, with an
        // empty second field.
        val request = PairingInfoRequest(BranerexIotActionsReceiver.buildUserId(username, pairingEnvironment), "")
        val pairThroughIot = Single.fromCallable(BranerexPairingCallable())
                .doOnError(BranerexFunctionConsumer(5, BranerexPairingErrorAction(errorHandler, 7)))
                .flatMapObservable(PairingFunctionAdapter(18, DispatchingFunction1(26, request, robotId, errorHandler)))
                .subscribeOn(Schedulers.c)
                .doOnNext(FunctionConsumer(27, BranerexWifiResultMapper(6)))
                .map(PairingFunctionAdapter(10, BranerexWifiResultMapper(7)))
                .flatMapCompletable(PairingFunctionAdapter(11, BranerexPairingStatusFunction(errorHandler, username, pairingEnvironment, robotId, 0)))
                .subscribeOn(Schedulers.c)
        // Device registration must finish before IoT pairing starts; pairThroughIot goes through
        // retryCompletable with 8 and 5, and the PairThroughIot step is emitted only once that
        // retried pairing completes.
        val paired = registerDevice.andThen(
                retryCompletable(pairThroughIot, 8, 5).m(BranerexPairingStepAction(service, dispatcher, 2))
        )
        // Binds the robot's uniqueId to the appliance under the BRANEREX IoT source; on error it is
        // retried up to 2 more times.
        val createProduct = service.userService.bindIotAccount(
                service.appliance.applianceId,
                infos.uniqueId,
                service.pairingAppliance.applianceNickname,
                UserServiceInterface.IotSource.BRANEREX
        )
                .n(FunctionConsumer(21, ApplianceConnectionErrorHandler(service, 2)))
                .m(DcpProductCreatedAction())
                .retry(2L)
        // Product creation runs only after pairing completes; the result is observed on the
        // Android main thread, errors go to ApplianceConnectionErrorHandler and completion to
        // BranerexPairingCompleteCallback.
        val disposable = paired.andThen(createProduct.m(BranerexPairingStepAction(service, dispatcher, 3)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = ApplianceConnectionErrorHandler(service, 1),
                        onComplete = BranerexPairingCompleteCallback()
                )
        // The subscription is added to the service's disposables, so the service holds this flow
        // rather than this function.
        service.disposables.b(disposable)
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
