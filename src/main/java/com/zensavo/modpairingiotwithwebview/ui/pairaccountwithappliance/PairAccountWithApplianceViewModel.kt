/*
 * Drives the pairing wait screen as reactive chains tied to the lifecycle owner. On start it
 * listens for platform errors and, separately, attaches policies and then subscribes to the device
 * authentication status topic, publishing a ready message as that subscription begins. Status
 * updates record whether the initial appliance id was correct, and a completed status fetches
 * fresh tokens, publishes a finalize message and waits for product creation. Every subscription
 * goes into the shared disposables, so stopping tears them all down, and each failure routes to an
 * error page key.
 */
package com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance

import android.app.Application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modpairingiotcore.event.PairingErrorType
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotwithwebview.pairing.beans.DeviceAuthenticationStatus
import com.zensavo.modpairingiotwithwebview.pairing.service.PairingInterface
import com.zensavo.modpairingiotwithwebview.ui.AbsWithWebViewBaseViewModel
import com.zensavo.modpairingiotwithwebview.ui.pagekeys.ErrorPageKeys
import com.zensavo.modpairingiotwithwebview.ui.pagekeys.PageKeys

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class PairAccountWithApplianceViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    private val pairingInterface: PairingInterface,
    private val userServiceInterface: UserServiceInterface
) : AbsWithWebViewBaseViewModel(application, applianceInterface, environmentInterface, pairingResourcesInterface, eventCollectorInterface) {

    /**
     * Reports the pairing page key from PageKeys to the base view model.
     */
    override val pageKey: String
        get() = PageKeys.PAIRING.key

    //
    // Lifecycle
    //
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun onStart() {
        // Both subscriptions are created anew on each ON_START, the platform error listener before
        // the pairing chain.
        listenToPlatformError()
        startPairingProcess()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun onPause() {
        // Stopping disposes every subscription here, including the pairing chain; the next ON_START
        // subscribes both streams again and reruns attachPolicies.
        clearDisposable()
    }

    /**
     * Listen to platform errors topic.
     */
    private fun listenToPlatformError() {
        // Each platform error item, as well as a failure of the subscription itself, sends the
        // screen to the pairing error page; only the subscription failure also collects an error
        // event.
        addToDisposables(
            pairingInterface.subscribeToPlatformError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { error ->
                        Timber.e(error, "Error code: %s", error.code)
                        onError(ErrorPageKeys.PAIRING_ERROR.key)
                    },
                    onError = { throwable ->
                        Timber.e(throwable)
                        sendErrorEvent(PairingErrorType.SUBSCRIBE_TO_TOPIC, throwable.message)
                        onError(ErrorPageKeys.PAIRING_ERROR.key)
                    }
                )
        )
    }

    /**
     * Start to Listen Device Authentication Status after attaching policies.
     */
    private fun startPairingProcess() {
        // attachPolicies must complete before the status topic is subscribed; if it fails, the
        // topic is never subscribed, no ready message is sent, and onError below collects a
        // TOPIC_STATUS event.
        addToDisposables(
            pairingInterface.attachPolicies()
                .andThen(
                    pairingInterface.subscribeToDeviceAuthenticationStatusTopic()
                        .doOnSubscribe { sendReadyStatus() }
                )
                .takeUntil { it.status_2 == DeviceAuthenticationStatus.FINALIZED }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { response ->
                        val status = response.status_2
                        Timber.d("Device authentication status received: %s", status)
                        if (response.isError) {
                            // An error response with code 1003 goes to the language error page;
                            // any other error code goes to the generic pairing error page, and
                            // neither path collects an error event.
                            if (response.errorCode == ERROR_CODE_LANG_NOT_SAME) {
                                onError(ErrorPageKeys.LANG_ERROR.key)
                            } else {
                                onError(ErrorPageKeys.PAIRING_ERROR.key)
                            }
                        } else {
                            // FINALIZED and any other status fall to the empty branch; a FINALIZED
                            // item also ends the stream, because takeUntil passes it through and
                            // then completes.
                            when (status) {
                                // ACKNOWLEDGED marks the initial appliance id as correct and
                                // ACKNOWLEDGED_CHANGED as incorrect, so the flag holds whichever
                                // of the two arrives last.
                                DeviceAuthenticationStatus.ACKNOWLEDGED -> applianceInterface.setWasInitialApplianceIdCorrect(true)
                                DeviceAuthenticationStatus.ACKNOWLEDGED_CHANGED -> applianceInterface.setWasInitialApplianceIdCorrect(false)
                                // COMPLETED starts the finalize step in its own subscription,
                                // separate from this status stream.
                                DeviceAuthenticationStatus.COMPLETED -> sendFinalizedStatus()
                                else -> {
                                }
                            }
                        }
                    },
                    onError = { throwable ->
                        Timber.e(throwable)
                        sendErrorEvent(PairingErrorType.TOPIC_STATUS, throwable.message)
                        onError(ErrorPageKeys.PAIRING_ERROR.key)
                    }
                )
        )
    }

    /**
     * Runs from doOnSubscribe, so the ready message is published only once the status topic
     * subscription begins, and therefore after attachPolicies has completed. Success needs no
     * handling; a publish failure collects a PUBLISH_TOPIC event and shows the pairing error page.
     */
    private fun sendReadyStatus() {
        Timber.d("#sendReadyStatus")
        addToDisposables(
            pairingInterface.publishReady()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { throwable ->
                        Timber.e(throwable)
                        sendErrorEvent(PairingErrorType.PUBLISH_TOPIC, throwable.message)
                        onError(ErrorPageKeys.PAIRING_ERROR.key)
                    }
                )
        )
    }

    /**
     * Fresh tokens are fetched first, and their access and OpenID tokens are passed to
     * publishFinalize; only after that publish completes is the product creation topic subscribed.
     * A response with a null message finishes the pairing step, while a non-null message is
     * collected as a PUBLISH_TOPIC error event and leads to the pairing error page.
     */
    private fun sendFinalizedStatus() {
        Timber.d("#sendFinalizedStatus")
        addToDisposables(
            userServiceInterface.freshTokens
                .flatMapCompletable { tokens -> pairingInterface.publishFinalize(tokens.accessToken, tokens.openIdToken) }
                .andThen(pairingInterface.subscribeToProductCreationTopic())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { productCreationResponse ->
                        if (productCreationResponse.message == null) {
                            onPairingStepFinish()
                        } else {
                            sendErrorEvent(PairingErrorType.PUBLISH_TOPIC, productCreationResponse.message)
                            onError(ErrorPageKeys.PAIRING_ERROR.key)
                        }
                    },
                    onError = { throwable ->
                        Timber.e(throwable)
                        sendErrorEvent(PairingErrorType.PUBLISH_TOPIC, throwable.message)
                        onError(ErrorPageKeys.PAIRING_ERROR.key)
                    }
                )
        )
    }

    /**
     * Wraps the error type and the message's string form in an Error custom event; a null message
     * stays null rather than becoming the text "null".
     */
    private fun sendErrorEvent(errorType: PairingErrorType, message: Any? = null) {
        collectEvent(PairingIotCustomEvent.Error(errorType, message?.toString()))
    }

    companion object {
        /**
         * Device authentication error code that selects the language error page instead of the
         * generic pairing error page.
         */
        const val ERROR_CODE_LANG_NOT_SAME = 1003
    }
}
