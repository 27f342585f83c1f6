/*
 * Decides, on each action button press, which single step the Bluetooth check screen must take
 * next, and emits it as a one-shot event for the fragment. On Android 12 and later it first checks
 * the Bluetooth scan and connect runtime permissions, then whether Bluetooth requirements are met.
 * Earlier versions skip the permission check. Both request paths also log a page load, while the
 * ready path does not.
 */
package com.zensavo.modpairingiotoverwifi.ui.checkbluetooth

import android.Manifest
import android.app.Application
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.utils.SingleLiveEvent
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import pub.devrel.easypermissions.EasyPermissions

class CheckBluetoothViewModel(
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
    wifiDataSource,
    R.string.pairingiot_bleauthorization_button_title
) {

    /**
     * These are one-shot events observed by the fragment, and each button press sets exactly one
     * of them.
     */
    val permissionsRequestEvent = SingleLiveEvent<Array<String>>()
    val activateBluetoothEvent = SingleLiveEvent<Boolean>()
    val bluetoothReadyEvent = SingleLiveEvent<Boolean>()

    init {
        // Hide progress and close button
        isProgressionVisible.set(false)
        isCloseButtonVisible.set(false)
    }

    override fun actionButton() {
        // Bluetooth Connect and Scan permissions are required from SDK 31
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Permissions are checked before Bluetooth state, so on SDK 31 and later a user
            // without them is never sent to the activation screen.
            if (!EasyPermissions.hasPermissions(
                    getApplication(),
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            ) {
                // Both permissions are requested together, even if one of them is already granted.
                permissionsRequestEvent.value = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
                collectPageLoad(PairingIotPageLoad.OverWifi.BluetoothPermissionsRequest)
            } else if (!areBluetoothRequirementsMet()) {
                activateBluetoothEvent.value = true
                collectPageLoad(PairingIotPageLoad.OverWifi.ActivateBluetoothRequest)
            } else {
                bluetoothReadyEvent.value = true
            }
        } else {
            // Below SDK 31 these Bluetooth permissions are not runtime permissions, so only the
            // requirement check runs.
            if (!areBluetoothRequirementsMet()) {
                activateBluetoothEvent.value = true
                collectPageLoad(PairingIotPageLoad.OverWifi.ActivateBluetoothRequest)
            } else {
                bluetoothReadyEvent.value = true
            }
        }
    }

    /**
     * Identifies this screen to the base view model.
     */
    override val pageKey: String get() {
        return PageKeys.CHECK_BLUETOOTH.key
    }

    /**
     * This runs only if the view model is registered as an observer of a lifecycle; it then calls
     * the base clearDisposable on each pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun pause() {
        clearDisposable()
    }
}
