/*
 * Backs the refusal page for one PermissionsRefusalType, which is fixed at construction. The type
 * picks the error icon, the permissions checked and the analytics event sent. On each ON_RESUME,
 * the view model checks those permissions and publishes the result to permissionsLiveData, which
 * the fragment watches. transform turns raw settings-button clicks into a throttled stream, and
 * each click that passes the throttle is tracked. The action button inherited from the base class
 * is hidden.
 */
package com.zensavo.modpairingiotoverwifi.ui.permissionsrefusal

import android.Manifest
import android.app.Application
import android.os.Build

import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.zensavo.aspitefal.R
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

import pub.devrel.easypermissions.EasyPermissions

class PermissionsRefusalViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingApplianceInterface: PairingApplianceInterface,
    globalFlowInterface: GlobalFlowInterface,
    val permissionsRefusalType: PermissionsRefusalType,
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
    /**
     * Identifies this page to the base view model as PERMISSIONS_REFUSAL.
     */
    override val pageKey: String get() = PageKeys.PERMISSIONS_REFUSAL.key

    /**
     * Chosen once from the refusal type; the fragment reads it in onStart.
     */
    val iconResId = ObservableField<Int>(
        when (permissionsRefusalType) {
            PermissionsRefusalType.LOCATION -> R.drawable.ic_location_error
            PermissionsRefusalType.BLUETOOTH -> R.drawable.ic_bluetooth_error
        }
    )

    init {
        // This page has no base-class action button.
        isActionButtonVisible.set(false)
    }

    /**
     * Runs on every resume of the lifecycle it observes, so a grant made in system settings is
     * picked up once the screen resumes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun resume() {
        // setValue delivers synchronously and must be called on the main thread.
        permissionsLiveData.setValue(
            if (EasyPermissions.hasPermissions(
                    getApplication<Application>(),
                    *when (permissionsRefusalType) {
                        // A location refusal needs only fine location to count as granted.
                        PermissionsRefusalType.LOCATION -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from
                        // API 31. Below that, the check gets an empty list.
                        PermissionsRefusalType.BLUETOOTH -> if (Build.VERSION.SDK_INT >= 31) {
                            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
                        } else {
                            arrayOf()
                        }
                    }
                )
            ) {
                true
            } else {
                false
            }
        )
    }

    /**
     * Holds no value until the first resume check, so observers receive nothing before then.
     */
    val permissionsLiveData = MutableLiveData<Boolean>()

    // Throttled go-to-settings clicks, tracked before being handed back to the view.
    fun transform(input: Input): Output = Output(
        input.goToSettingsClicks
            .withThrottle()
            .doOnNext { trackGoToSettingsClick() }
    )

    /**
     * Reports the go-to-settings tap of this page's refusal type.
     */
    private fun trackGoToSettingsClick() = collectEvent(
        when (permissionsRefusalType) {
            // Each refusal type reports its own Go to Settings event.
            PermissionsRefusalType.LOCATION -> PairingIotCustomEvent.ButtonTouchedInside.CheckLocationRefusal.GoToSettings
            PermissionsRefusalType.BLUETOOTH -> PairingIotCustomEvent.ButtonTouchedInside.CheckBluetoothRefusal.GoToSettings
        }
    )

    /**
     * Raw clicks from the fragment's Go to Settings button.
     */
    data class Input(val goToSettingsClicks: Observable<Unit>)

    /**
     * The same click events after throttling and tracking; the fragment opens settings on each
     * one.
     */
    data class Output(val goToSettingsCompletion: Observable<Unit>)
}
