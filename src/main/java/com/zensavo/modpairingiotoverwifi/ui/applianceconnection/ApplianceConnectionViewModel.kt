/*
 * Drives the appliance connection step. start() subscribes to the injected initializer on the main
 * thread and hands every emission and failure to ApplianceConnectionActions, which stores the
 * service in service and starts the Wi‑Fi connection. stop() disposes that subscription and stops
 * the service if one has arrived. Errors that the service reports through showMessage go through
 * onError, which switches to a dedicated page once errors repeat.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection

import android.app.Application

import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionProgress
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.ui.UiFlowPairingInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class ApplianceConnectionViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingApplianceInterface: PairingApplianceInterface,
    globalFlowInterface: GlobalFlowInterface,
    uiFlowPairingInterface: UiFlowPairingInterface,
    locationUtils: PairingIotLocationUtils,
    wifiDataSource: PairingIotWifiDataSource
) : OverWifiFragmentViewModel(application, applianceInterface, environmentInterface, pairingResourcesInterface, eventCollectorInterface, pairingApplianceInterface, globalFlowInterface, locationUtils, wifiDataSource), ApplianceConnectionContract.ViewModel {

    override val pageKey: String
        get() = PageKeys.APPLIANCE_CONNECTION.key

    override fun showMessage(pageKey: String) {
        onError(pageKey)
    }

    /**
     * Uses the dedicated page only when the errors-in-a-row count reaches
     * ERROR_BEFORE_USING_THREE_TIMES (2) and that page key resolves; a count of 1, or a key that
     * doesn't resolve, shows errorKey itself.
     */
    override fun onError(errorKey: String) {
        val errorNumber = getErrorsCountInARow(errorKey)
        val threeTimesErrorPageKey = getErrorPageKeyFromKey("ERROR_APPLIANCE_CONNECTION_THREE_TIMES")
        if (errorNumber >= ERROR_BEFORE_USING_THREE_TIMES && threeTimesErrorPageKey != null) {
            super.onError(threeTimesErrorPageKey.key)
        } else {
            super.onError(errorKey)
        }
    }

    /**
     * Set by the actions once the initializer emits, so it stays uninitialized until then.
     */
    internal lateinit var service: ApplianceConnectionContract.Service
    private val initializer: ApplianceConnectionInitializerContract by application.getPairingScope().inject()
    /**
     * Passed to the service's connect call; as a PublishRelay, it delivers items only to
     * subscribers present at the moment of emission.
     */
    val credentialsRelay: PublishRelay<ApplianceConnectionProgress> = PublishRelay.create()
    /**
     * Fixed at true, so ready always returns true.
     */
    private val isUiFlowEnabled: Boolean = true

    /**
     * Whether the step shows the layout with a progress bar.
     */
    val ready: Boolean
        get() = isUiFlowEnabled

    private var connection: Disposable? = null

    /**
     * Asks the initializer for the appliance's connection service and connects the appliance to
     * the home network through it; a failed initialization shows the IoT connection error.
     */
    fun start() {
        // Drops any earlier subscription, so repeated start() calls don't handle two initializers
        // at once.
        connection?.dispose()
        val actions = ApplianceConnectionActions(this)
        connection = initializer.initialize()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ actions.invoke(it) }, { actions.invoke(it) })
    }

    /**
     * Stops the connection service, if one was started.
     */
    fun stop() {
        connection?.dispose()
        // Checked because stop() may run before the initializer has delivered a service.
        if (::service.isInitialized) {
            service.stop()
        }
    }

    init {
        // The step hides the action button from the moment it is created.
        isActionButtonVisible.set(false)
    }

}
