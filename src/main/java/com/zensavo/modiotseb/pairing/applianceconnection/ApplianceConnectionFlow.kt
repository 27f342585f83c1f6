/*
 * Drives the network side of pairing an appliance identified by a device code, with the integer
 * type choosing the stage. Type 0 builds a Completable that leaves the appliance hotspot, rejoins
 * the network remembered before pairing and waits for internet, reporting progress to
 * progressRelay after each step. Any other type attaches IoT policies, then listens on the
 * device's status topic while watching the IoT connection state. It passes each status to
 * connectionService.checkApplianceOnline until a final status arrives, retries the whole chain on
 * failure, and finally hands the error to ApplianceConnectionErrorHandler type 2.
 */
package com.zensavo.modiotseb.pairing.applianceconnection

import com.zensavo.modcore.extension.rx.RetryWithDelayFlowable
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowIotErrorElement
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionState
import com.zensavo.modiot.api.rx.PlatformCallbackOnSubscribe
import com.zensavo.modiotseb.pairing.applianceconnection.service.SebIotCommunicationService
import com.zensavo.modiotseb.pairing.applianceconnection.service.beans.SubscribeStatus
import com.zensavo.modiotseb.pairing.applianceconnection.service.beans.SubscribeStatusTopicResponse
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Steps of the appliance connection run with a device code; [type] selects which one is run.
 */
class ApplianceConnectionFlow(
        val connectionService: SebApplianceConnectionService,
        val progressRelay: PublishRelay<ConnectionProgress>,
        val type: Int
) : (String) -> Any {
    override fun invoke(deviceCode: String): Any = when (type) {
        0 -> {
            // Leaves the appliance hotspot, goes back to the previous network and waits for internet
            val hotspotRemoval = connectionService.wifiDataSource
                    .forgetNetwork(connectionService.hotspotNetwork)
                    .doOnError { Timber.e(it) }
                    .doOnComplete(ConnectionProgressAction(progressRelay, 3))
            // The remembered state is read when invoke runs, not when the returned Completable is
            // subscribed.
            val connectionState = connectionService.internetConnectionMemory.internetConnectionState
            val wifiDataSource = connectionService.wifiDataSource
            // A saved WifiNetwork is rejoined; for Other there is nothing to rejoin, so this step
            // completes at once and progress 4 is still reported.
            val previousNetworkConnection = when (connectionState) {
                is InternetConnectionState.WifiNetwork -> wifiDataSource.connectToNetwork(connectionState.network)
                InternetConnectionState.Other -> Completable.complete()
            }
            // The steps run in order through andThen, so an error in one is logged and then skips
            // the later steps and their progress reports.
            hotspotRemoval
                    .andThen(
                            previousNetworkConnection
                                    .doOnError { Timber.e(it) }
                                    .doOnComplete(ConnectionProgressAction(progressRelay, 4))
                    )
                    .andThen(
                            wifiDataSource.waitForInternetConnection()
                                    .doOnError { Timber.e(it) }
                                    .doOnComplete(ConnectionProgressAction(progressRelay, 5))
                    )
        }
        else -> {
            val applianceType = connectionService.applianceInterface.thingType

            val wifiDataSource = connectionService.wifiDataSource
            // Wi-Fi is switched on by invoke itself, before anything is subscribed.
            if (!wifiDataSource.isWifiEnabled) wifiDataSource.enableWifi()

            val iotSalesforce = connectionService.communicationService
            val salesforce = iotSalesforce.salesforce
            val userService = iotSalesforce.userService
            // Policies need both the user and the Salesforce service: user info is fetched first,
            // then policies are attached for the thing type. If either service is missing,
            // AttachPoliciesFailed is recorded when an errorHandler exists, and the failing
            // Completable stops the chain before any topic is read.
            val attachPolicies = if (userService != null && salesforce != null) {
                userService.getUserInfo()
                        .doOnError { iotSalesforce.onUserInfoError(it) }
                        .flatMapCompletable { iotSalesforce.attachPolicies(it, applianceType) }
            } else {
                val exception = IllegalStateException(
                        "The UserServiceInterface and " +
                                "SalesforceInterface should not be null, please check your DI."
                )
                iotSalesforce.errorHandler?.addError(
                        GlobalFlowIotErrorElement.AttachPoliciesFailed,
                        exception
                )
                Completable.error(exception)
            }
            val topicCompletable = attachPolicies
                    .doOnComplete(ConnectionProgressAction(progressRelay, 2))

            val iotManager = iotSalesforce.iotManager

            // Only salesforce is checked, because its orgId is part of the topic. The topic is the
            // device auth flow URL for that org, device code and thing type, with "status"
            // appended.
            val statusTopicFlux = if (salesforce == null) {
                Flowable.error<SubscribeStatusTopicResponse>(
                        IllegalStateException(
                                "The SalesforceInterface should" +
                                        " not be null, please check your DI."
                        )
                )
            } else {
                iotManager
                        .subscribeToTopic(
                                SebIotCommunicationService.buildDeviceAuthFlowUrl(
                                        salesforce.orgId,
                                        deviceCode,
                                        applianceType
                                ) + "status"
                        )
                        .doOnError(iotSalesforce::onSubscriptionFluxError)
                        .map(iotSalesforce::onSubscriptionResultReceived)
                        .subscribeOn(Schedulers.io())
            }
            val timeoutHandler = ApplianceConnectionErrorHandler(connectionService, 4)
            // The timeout fires when no message arrives within 30 seconds of subscribing or of the
            // previous message. The type 4 handler records it, and the error still goes on to the
            // retry below.
            val deviceAuthFlowUrl = statusTopicFlux
                    .timeout(APPLIANCE_ONLINE_TOPIC_STATUS_LISTENING_TIMEOUT, TimeUnit.SECONDS)
                    .doOnError { timeoutHandler(it) }

            // The platform callback emits IoT connection changes; with LATEST backpressure only
            // the newest state is kept while the consumer lags.
            val connectionSubscribeFlux = Flowable.create(
                    PlatformCallbackOnSubscribe(iotManager, 0),
                    BackpressureStrategy.LATEST
            )
                    .subscribeOn(Schedulers.io())
                    .doOnNext(iotSalesforce::onConnectionChanged)
                    .map { connectionState ->
                        when (connectionState.connectionStatus) {
                            ConnectionStatus.CONNECTED -> IotConnectionState.IotConnectionOk
                            ConnectionStatus.NOT_CONNECTED -> IotConnectionState.IotConnectionKo
                        }
                    }

            // combineLatest emits only after both sources have a value. Starting with
            // IotConnectionOk therefore lets topic messages through before the first connection
            // callback arrives.
            val statusUpdateFlux = connectionSubscribeFlux
                    .startWith(IotConnectionState.IotConnectionOk)

            // Policies are attached before the topic is combined. retryWhen resubscribes this
            // whole chain, so each retry attaches policies and reports progress 2 again. It is
            // built from the limit and delay constants below, and once it gives up, the error
            // reaches the type 2 handler on the main thread.
            val subscription = topicCompletable
                    .andThen(
                            Flowable.combineLatest(
                                    deviceAuthFlowUrl,
                                    statusUpdateFlux,
                                    BiFunction { statusTopicResponse: SubscribeStatusTopicResponse, connectionState: IotConnectionState ->
                                        if (connectionState == IotConnectionState.IotConnectionOk) {
                                            // A change in either source re-emits with the other's
                                            // latest value. A seeded IN_PROGRESS response comes
                                            // first, so checkApplianceOnline is called with false
                                            // right after the policies are attached.
                                            statusTopicResponse
                                        } else {
                                            // Throwing here errors the stream, which ends the
                                            // listening and hands IotDisconnectionException to
                                            // retryWhen.
                                            throw IotDisconnectionException()
                                        }
                                    }
                            )
                                    .startWith(
                                            SubscribeStatusTopicResponse(
                                                    false,
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    SubscribeStatus.IN_PROGRESS,
                                                    0,
                                                    ""
                                            )
                                    )
                    )
                    .takeUntil(Predicate { statusTopicResponse ->
                        when (statusTopicResponse.status) {
                            // takeUntil passes the matching item on before completing.
                            // INTERNAL_READY then maps to true and INTERNAL_UNAUTHORIZED to false,
                            // while IN_PROGRESS and AWS_UNAUTHORIZED keep the listening going.
                            SubscribeStatus.INTERNAL_READY -> true
                            SubscribeStatus.IN_PROGRESS -> false
                            SubscribeStatus.AWS_UNAUTHORIZED -> false
                            SubscribeStatus.INTERNAL_UNAUTHORIZED -> true
                        }
                    })
                    .map { it.status == SubscribeStatus.INTERNAL_READY }
                    .flatMapSingle { isReady ->
                        connectionService.checkApplianceOnline(isReady, deviceCode, applianceType, progressRelay)
                    }
                    .retryWhen(
                            RetryWithDelayFlowable(
                                    APPLIANCE_ONLINE_TOPIC_STATUS_MAX_RETRY,
                                    APPLIANCE_ONLINE_TOPIC_STATUS_RETRY_DELAY,
                                    APPLIANCE_ONLINE_TOPIC_STATUS_RETRY_DELAY_TIMEUNIT
                            )
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = { ApplianceConnectionErrorHandler(connectionService, 2).invoke(it) },
                            onComplete = { Timber.d("Appliance connection completed") }
                    )
            // The subscription is kept in the service's disposables rather than returned, and this
            // branch returns Unit.
            connectionService.disposables.add(subscription)
            Unit
        }
    }

    companion object {

        /**
         * Timeout to retrieve the status of aws resources to connect and subscribe to iot mqtt in seconds.
         */
        internal const val APPLIANCE_ONLINE_TOPIC_STATUS_LISTENING_TIMEOUT = 30L

        /**
         * Max retry to retrieve the status of aws resources to connect and subscribe to iot mqtt.
         */
        internal const val APPLIANCE_ONLINE_TOPIC_STATUS_MAX_RETRY = 3
        /**
         * Delay between each retry to retrieve the status of aws resources to connect and subscribe to iot mqtt in seconds.
         */
        internal const val APPLIANCE_ONLINE_TOPIC_STATUS_RETRY_DELAY = 4
        /**
         * This is the unit of the retry delay constant, and both are passed to
         * RetryWithDelayFlowable together.
         */
        internal val APPLIANCE_ONLINE_TOPIC_STATUS_RETRY_DELAY_TIMEUNIT = TimeUnit.SECONDS
    }
}
