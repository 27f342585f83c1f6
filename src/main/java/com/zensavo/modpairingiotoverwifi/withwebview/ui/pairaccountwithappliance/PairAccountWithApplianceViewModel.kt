/*
 * Runs the account-to-appliance pairing step as RxJava subscriptions bound to the screen
 * lifecycle. ON_START subscribes to IoT messages and, after the user is linked, to status updates;
 * both go to PairAccountCallbacks on the main thread. ON_STOP clears those subscriptions, so each
 * start subscribes afresh. Progress and tips are kept in stateLiveData.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modpairingiotcore.event.PairingErrorType
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans.DeviceAuthenticationStatus
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans.DeviceAuthenticationStatusResponse
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.service.PairingInterface
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import pairing.account.PairAccountCallbacks

/**
 * Only pairingInterface and userServiceInterface are kept as properties. The base constructor
 * takes the remaining dependencies in a different order, plus a button title and
 * progressionVisible set to true.
 */
class PairAccountWithApplianceViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    internal val pairingInterface: PairingInterface,
    internal val userServiceInterface: UserServiceInterface,
    pairingApplianceInterface: PairingApplianceInterface
) : PairingIotFragmentViewModel(
    application,
    applianceInterface,
    pairingResourcesInterface,
    environmentInterface,
    pairingApplianceInterface,
    eventCollectorInterface,
    R.string.pairingiot_wifiactivation_button_title,
    progressionVisible = true
) {

    /**
     * Starts at progress 0 with each tip's tipMessage, read once at construction. Updates only
     * copy this state, so the tips never change here.
     */
    val stateLiveData: MutableLiveData<PairAccountViewState> =
        MutableLiveData(
            PairAccountViewState(
                progressTotal = 0,
                tips = pairingResourcesInterface.tips.map { it.tipMessage }
            )
        )

    override val pageKey: String
        get() = PageKeys.PAIRING.key

    /**
     * A null message stays null in the event, and any other text passes through unchanged.
     */
    fun collectErrorEvent(errorType: PairingErrorType, message: String?) {
        collectEvent(PairingIotCustomEvent.Error(errorType, message?.toString()))
    }

    /**
     * Keeps the current tips and replaces the progression, if a state is set.
     */
    fun updateProgress(progress: Int) {
        stateLiveData.value = stateLiveData.value?.copy(progressTotal = progress)
    }

    /**
     * Stopping disposes every subscription that onStart added, so pairing is restarted on the next
     * start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun onPause() {
        clearDisposable()
    }

    /**
     * The status stream is cast to DeviceAuthenticationStatusResponse, so an item of another type
     * fails it with ClassCastException. takeUntil forwards the FINALIZED item to onNext and then
     * completes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun onStart() {
        // This subscription runs independently of linking, so messages may arrive before linking
        // succeeds.
        pairingInterface.observeIotMessages()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { PairAccountCallbacks(this, 6)(it) },
                onNext = { PairAccountCallbacks(this, 7)(it!!) }
            ).addToDisposables()
        // Set before linking finishes. After a stop and restart, for example, progress shows 10
        // again with the original tips.
        updateProgress(10)
        // Steps are observed only after the user is linked, the ready status being published once
        // the status topic is subscribed, and the stream ends at the status that marks the
        // appliance as paired.
        pairingInterface.linkUser()
            .andThen(
                pairingInterface.observeStatus().cast(DeviceAuthenticationStatusResponse::class.java)
                    .doOnSubscribe { PairAccountCallbacks(this, 0)(it) }
            )
            .takeUntil(Predicate { it.authenticationStatus == DeviceAuthenticationStatus.FINALIZED })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { PairAccountCallbacks(this, 4)(it) },
                onNext = { PairAccountCallbacks(this, 5)(it) }
            ).addToDisposables()
    }

    companion object
}
