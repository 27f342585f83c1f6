/*
 * Holds the state of the Wi-Fi selection screen on top of OverWifiFragmentViewModel. It tracks the
 * entered SSID and password, enables the action button only when both are set, and decides on the
 * first resume whether to send the user to the Wi-Fi list. The fragment reads shouldGoToList and
 * preFilledWifiPassword, and passes its "select another Wi-Fi" clicks through transform, which
 * records an event for each throttled click. resume runs only through
 * @OnLifecycleEvent(ON_RESUME), so the list check and the prefill depend on this object being
 * registered as a lifecycle observer.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi

import android.app.Application

import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotoverwifi.extension.withThrottle
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableDoOnEach

@Keep
class SelectWifiViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingApplianceInterface: PairingApplianceInterface,
    globalFlowInterface: GlobalFlowInterface,
    locationUtils: PairingIotLocationUtils,
    wifiDataSource: PairingIotWifiDataSource
) : OverWifiFragmentViewModel(
    application,
    applianceInterface,
    environmentInterface,
    pairingResourcesInterface,
    eventCollectorInterface,
    pairingApplianceInterface,
    globalFlowInterface,
    locationUtils,
    wifiDataSource
) {

    init {
        // The button starts disabled until both an SSID and a password are present, and the
        // progression indicator is shown from the start.
        isActionButtonEnabled.set(false)
        isProgressionVisible.set(true)
    }

    private val _shouldGoToList: MutableLiveData<Boolean> = MutableLiveData()
    val shouldGoToList: LiveData<Boolean> = _shouldGoToList

    private val _preFilledWifiPassword = MutableLiveData<String>()
    val preFilledWifiPassword: LiveData<String> = _preFilledWifiPassword

    /**
     * Limits checkIfListNeeded to the first ON_RESUME after construction.
     */
    private var isJustCreated = true

    // ---------------------- //
    // # Consumed Callbacks # //
    // ---------------------- //
    fun onGoToListConsumed() {
        // Setting false lets the fragment mark a navigation as handled, so the LiveData no longer
        // holds a stale true.
        _shouldGoToList.setValue(false)
    }

    /**
     * Called by the UI when the password is changed.
     */
    fun onPasswordChange(content: CharSequence?) {
        // Null or empty input becomes null, so an empty field never counts as a password when the
        // button state is computed.
        wifiPassword = if (content.isNullOrEmpty()) null else content.toString()
        updateIsActionButtonEnabled()
    }

    /**
     * Called by the UI when the SSID is changed.
     */
    fun onSsidChange(content: CharSequence?) {
        ssidName = if (content.isNullOrEmpty()) null else content.toString()
        updateIsActionButtonEnabled()
    }

    /**
     * Transform the input and get the output from it.
     * @param input: The input from the UI.
     * @return The output to give to the UI.
     */
    fun transform(input: Input): Output {
        // An ObservableDoOnEach with empty error, complete and after-terminate handlers acts like
        // doOnNext: each throttled click records SelectOtherWifi and then passes on unchanged.
        return Output(
            ObservableDoOnEach(
                input.goToListClicks.withThrottle(),
                { collectEvent(PairingIotCustomEvent.ButtonTouchedInside.SelectOtherWifi) },
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION,
                Functions.EMPTY_ACTION
            )
        )
    }

    // ------------------------------ //
    // # Inputs and Output wrappers # //
    // ------------------------------ //
    data class Input(val goToListClicks: Observable<Unit>)

    /**
     * Those events will be observed at the 'Fragment' level.
     */
    data class Output(val goToListCompletion: ObservableDoOnEach<Unit>)

    /**
     * Check if we should go to the Wi-Fi list.
     */
    private fun checkIfListNeeded() {
        var shouldGoToList = false
        val currentSsidName = ssidName

        /**
         * A null ssids list is treated as empty, so in auto-pairing any non-blank SSID then fails
         * the membership test.
         */
        val ssidNames = ssids.orEmpty()

        // No SSID known yet, or the flow requires a scanned SSID and the current one is not among them
        if (currentSsidName.isNullOrBlank() || globalFlowInterface.isAutoPairing && !ssidNames.contains(currentSsidName)) {
            shouldGoToList = true
        }

        if (shouldGoToList) {
            // ssidName is cleared before the signal, so the next updateIsActionButtonEnabled sees
            // no SSID until onSsidChange supplies one.
            ssidName = null
            _shouldGoToList.setValue(true)
        }
    }

    // ---------------------- //
    // # Lifecycle Callback # //
    // ---------------------- //
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun resume() {
        if (isJustCreated) {
            checkIfListNeeded()
        }
        // Set after the check, so later resumes skip it even when the list was not needed.
        isJustCreated = false

        // Pre-fill the password field when a password is already known
        this.wifiPassword?.let {
            _preFilledWifiPassword.setValue(it)
        }
    }

    private fun updateIsActionButtonEnabled() {
        // Both values must be non-null; empty strings were already turned into null by the change
        // callbacks.
        isActionButtonEnabled.set(wifiPassword != null && ssidName != null)
    }

    /**
     * Tells the base class which action-button event this screen reports.
     */
    override val actionButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.ActionButton get() =
        PairingIotCustomEvent.ButtonTouchedInside.ActionButton.SelectWifi

    override val pageKey: String get() = PageKeys.SELECT_WIFI.key
}
