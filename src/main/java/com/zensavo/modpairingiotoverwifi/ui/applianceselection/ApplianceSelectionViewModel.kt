/*
 * Backs the pairing screen where the user picks an appliance. Screen state is one StateFlow
 * holding the nearby list, the full selectable list and the dialog state. Navigation outcomes go
 * out as one-shot events on a SharedFlow. The nearby search is a long-running collection held in a
 * cancellable job, while the full list is a single fetch. A click shows a progress dialog, asks
 * the selection interface for the appliance's configuration, and then either navigates on with it
 * or exits pairing for an unsupported appliance.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceselection

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.appliance.ApplianceSelectionInPairingInterface
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ApplianceSelectionViewModel(
    application: Application,
    environmentInterface: EnvironmentInterface,
    applianceInterface: ApplianceInterface,
    private val applianceSelectionInPairingInterface: ApplianceSelectionInPairingInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    internal val pairingApplianceInterface: PairingApplianceInterface,
    private val dispatcherProvider: DispatcherProvider,
    globalFlowInterface: GlobalFlowInterface,
    locationUtils: PairingIotLocationUtils,
    wifiDataSource: PairingIotWifiDataSource,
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

    /**
     * Starts from the state the factory builds (both lists empty, no dialog); every change goes through update so
     * concurrent writers from the coroutines below don't overwrite each other.
     */
    private val _stateFlow: MutableStateFlow<ApplianceSelectionContract.ApplianceSelectionState> by lazy {
        MutableStateFlow(
            ApplianceSelectionContract.ApplianceSelectionState(
                emptyList(),
                emptyList(),
                ApplianceSelectionContract.ApplianceSelectionDialogState.Hidden
            )
        )
    }

    val stateFlow: StateFlow<ApplianceSelectionContract.ApplianceSelectionState> by lazy {
        _stateFlow.asStateFlow()
    }

    /**
     * With no replay and no buffer, emit waits for active collectors, and an event emitted while
     * nothing is collecting is lost.
     */
    private val eventFlowImpl: MutableSharedFlow<ApplianceSelectionContract.ApplianceSelectionEvent> = MutableSharedFlow()
    val eventFlow: SharedFlow<ApplianceSelectionContract.ApplianceSelectionEvent> = eventFlowImpl.asSharedFlow()

    private val applianceList = ArrayList<ApplianceInterface>()

    /**
     * This screen shows neither the progress indicator nor the action button provided by the base
     * view model.
     */
    init {
        isProgressionVisible.set(false)
        isActionButtonVisible.set(false)
    }

    override val pageKey: String
        get() = PageKeys.APPLIANCE_SELECTION.key

    /**
     * The running nearby search, which the screen stops when it leaves the foreground.
     */
    private var searchJob: Job? = null

    /**
     * Clearing the reference after cancelling keeps repeated calls harmless and lets a new search
     * start cleanly.
     */
    fun cancelSearchAppliances() {
        searchJob?.cancel()
        searchJob = null
    }

    /**
     * The screen starts both searches on each resume.
     */
    fun searchNearbyAppliances() {
        // Any earlier search is cancelled first, so only one collector ever writes
        // nearbyAppliances.
        cancelSearchAppliances()
        searchJob = viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            // Failures while collecting are ignored
            runCatching {
                // Collection runs until the source completes or the job is cancelled, and each
                // emission replaces the whole nearby list. Elements that are not
                // ApplianceInterface are dropped, so a three-item emission with one other item
                // shows two appliances.
                applianceSelectionInPairingInterface.getNearbyAppliances().collect { nearbyAppliances ->
                    _stateFlow.update { it.copy(nearbyAppliances = (nearbyAppliances as List<*>).filterIsInstance<ApplianceInterface>()) }
                }
            }
        }
    }

    fun fetchAllAppliances() {
        // This fetch is not tracked by a job, so repeated calls can overlap and whichever finishes
        // last sets allAppliances.
        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            // Failures while fetching are ignored
            runCatching {
                val allAppliances = applianceSelectionInPairingInterface.getAllSelectableAppliances()
                _stateFlow.update { it.copy(allAppliances = allAppliances) }
            }
        }
    }

    fun onApplianceClicked(appliance: ApplianceInterface, forceUpdate: Boolean) {
        viewModelScope.launch {
            _stateFlow.update { it.copy(dialogState = ApplianceSelectionContract.ApplianceSelectionDialogState.PairingInitializationInProgress) }
            // The in-progress dialog is set before this suspending call, so it is visible while
            // the selection is resolved.
            when (val selectionResult = applianceSelectionInPairingInterface.selectAppliance(appliance, forceUpdate)) {
                is ApplianceSelectionInPairingInterface.SelectedApplianceConfigurationAvailability.Available -> {
                    // The same forceUpdate flag given to selectAppliance is passed on when the
                    // chosen configuration is stored.
                    val navigationConfiguration = updateSelectedApplianceConfiguration(selectionResult.configuration, appliance.model, forceUpdate)
                    // The dialog is hidden before the navigation event is emitted, so the state no
                    // longer shows progress when the screen moves on.
                    _stateFlow.update { it.copy(dialogState = ApplianceSelectionContract.ApplianceSelectionDialogState.Hidden) }
                    eventFlowImpl.emit(ApplianceSelectionContract.ApplianceSelectionEvent.UpdatePairingFlow(navigationConfiguration))
                }
                is ApplianceSelectionInPairingInterface.SelectedApplianceConfigurationAvailability.NotSupported -> {
                    // The appliance's MAC address goes with the exit event so the receiver knows
                    // which device was rejected.
                    eventFlowImpl.emit(ApplianceSelectionContract.ApplianceSelectionEvent.ExitPairingWithUnsupportedAppliance(appliance.macAddress))
                }
            }
        }
    }
}
