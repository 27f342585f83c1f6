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
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.service.PairingInterface
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy

/**
 * Runs account pairing with the appliance and exposes its progress through stateLiveData.
 */
class PairAccountWithApplianceViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    private val pairingInterface: PairingInterface,
    private val userServiceInterface: UserServiceInterface,
    pairingApplianceInterface: PairingApplianceInterface
) : PairingIotFragmentViewModel(
    application,
    applianceInterface,
    pairingResourcesInterface,
    environmentInterface,
    pairingApplianceInterface,
    eventCollectorInterface,
    R.string.pairingiot_wifiactivation_button_title,
    isUrlToLoad = false,
    isDisplayingLoader = true
) {

    /**
     * Starts at 0 progress with the tip messages known when the view model is built; later updates
     * keep these tips.
     */
    val stateLiveData: MutableLiveData<PairAccountViewState> =
        MutableLiveData(
            PairAccountViewState(
                progressTotal = 0,
                tips = pairingResourcesInterface.getTips().map { it.tipMessage }
            )
        )

    override val pageKey: String
        get() = PageKeys.PAIRING.key

    fun collectErrorEvent(errorType: PairingErrorType, message: String?) {
        // The message is passed through as is, and null stays null.
        collectEvent(PairingIotCustomEvent.Error(errorType, message?.toString()))
    }

    /**
     * Keeps the current tips and replaces the progression, if a state is set.
     */
    fun updateProgress(progress: Int) {
        // If no state is set yet, the value stays null and the progress is dropped.
        stateLiveData.value = stateLiveData.value?.copy(progressTotal = progress)
    }

    /**
     * Pausing disposes every subscription that onStart added, so pairing is restarted on the next
     * start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    internal fun onPause() {
        clearDisposable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun onStart() {
        // The update stream is subscribed first so updates sent during startPairing are not
        // missed.
        addToDisposables(
            pairingInterface.observePairingUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { },
                    onNext = { }
                )
        )
        // 10 marks that pairing has begun, before any step is received.
        updateProgress(10)
        // Steps are observed only after startPairing completes, and the stream ends at the first
        // true value, which marks the appliance as paired.
        addToDisposables(
            pairingInterface.startPairing()
                .andThen(pairingInterface.observePairingSteps().doOnSubscribe { })
                .takeUntil(Predicate { isPaired: Boolean -> isPaired })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { },
                    onNext = { }
                )
        )
    }

    companion object
}
