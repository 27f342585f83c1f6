/*
 * Base view model for the over-Wi-Fi pairing screens. It checks whether Bluetooth, location and
 * Wi-Fi prerequisites hold, decides from the current pairing type whether BLE is needed, and
 * resolves the "{access_point}" text substitution. When an appliance is picked, it writes the
 * selection into the shared appliance, resources and global-flow objects and builds the next
 * navigation. Because globalFlowInterface.pairingType is written by the selection update and read
 * by the BLE check and the substitution, those two reflect the last selection.
 * PairingApplianceInterface members are delegated to the injected instance, which this class also
 * uses directly.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.appliance.SelectedApplianceConfiguration
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.ui.stylablevalue.StylableValue
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.configuration.PairingFlowConfiguration
import com.zensavo.modpairingiotoverwifi.ui.core.configuration.helper.PairingNavigationConfigurationHelper

import pub.devrel.easypermissions.EasyPermissions

/**
 * Base ViewModel used for Over Wi-Fi Flows Fragments.
 * Contains common methods and values
 */
abstract class OverWifiFragmentViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    private val pairingApplianceInterface: PairingApplianceInterface,
    val globalFlowInterface: GlobalFlowInterface,
    private val locationUtils: PairingIotLocationUtils,
    private val wifiDataSource: PairingIotWifiDataSource,
    buttonTitleRes: Int
) : PairingIotFragmentViewModel(
    application,
    applianceInterface,
    pairingResourcesInterface,
    environmentInterface,
    pairingApplianceInterface,
    eventCollectorInterface,
    buttonTitleRes
), PairingApplianceInterface by pairingApplianceInterface {

    /**
     * getSystemService returns null when the service is unavailable, so the manager is nullable.
     */
    private val bluetoothManager: BluetoothManager? =
        ContextCompat.getSystemService(
            application,
            BluetoothManager::class.java
        )
    /**
     * A null adapter, as on a device without Bluetooth, makes areBluetoothRequirementsMet return
     * false because the null-safe isEnabled check is not true.
     */
    private val bluetoothAdapter: BluetoothAdapter? = bluetoothManager?.adapter

    /**
     * Lets callers omit the button title, which then defaults to the Wi-Fi activation button
     * string.
     */
    constructor(
        application: Application,
        ai: ApplianceInterface,
        ei: EnvironmentInterface,
        pri: PairingResourcesInterface,
        pieci: PairingIotEventCollectorInterface,
        pai: PairingApplianceInterface,
        gfi: GlobalFlowInterface,
        utils: PairingIotLocationUtils,
        source: PairingIotWifiDataSource
    ) : this(
        application,
        ai,
        ei,
        pri,
        pieci,
        pai,
        gfi,
        utils,
        source,
        R.string.pairingiot_wifiactivation_button_title
    )

    /**
     * Returns whether the Bluetooth requirements are met, taking into account OS version and config of phone (adapter enabled)
     */
    @SuppressLint("NewApi")
    fun areBluetoothRequirementsMet() =
        bluetoothAdapter?.isEnabled == true &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                        EasyPermissions.hasPermissions(
                            getApplication(),
                            android.Manifest.permission.BLUETOOTH_SCAN,
                            android.Manifest.permission.BLUETOOTH_CONNECT
                        ))

    /**
     * Returns whether the Location requirements are met, taking into account fine permissions and Location service status on phone
     */
    fun areLocationRequirementsMet() =
        EasyPermissions.hasPermissions(getApplication(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                && locationUtils.isLocationEnabled()

    /**
     * Returns whether the Wi-Fi requirements are met
     */
    fun areWifiRequirementsMet() = wifiDataSource.isScanning()

    /**
     * Returns whether the current pairing needs BLE
     */
    fun doesPairingNeedBle(): Boolean = when (globalFlowInterface.pairingType) {
        is PairingType.None,
        is PairingType.BLE -> true
        is PairingType.Wifi,
        is PairingType.Standalone -> false
    }

    /**
     * Returns the access point name for "{access_point}". Example: a Wifi pairing whose ssid is
     * Partial with prefix "AP_" and dynamicSuffixFormat "XXXX" yields "AP_XXXX". A Known ssid
     * yields its name as is, and any non-Wifi pairing type yields an empty name.
     */
    override fun getSubstitutionForKey(substitutionKey: String): StylableValue? {
        // Only this exact key is handled here, and every other key falls through to the parent's
        // substitutions.
        if (substitutionKey == "{access_point}") {
            // Non-Wifi types map to an empty Known ssid, so the second when only ever sees an Ssid
            // and needs no null branch.
            val ssid = when (val pairingType = globalFlowInterface.pairingType) {
                is PairingType.Wifi -> pairingType.ssid
                else -> Ssid.Known("")
            }.let { ssid ->
                when (ssid) {
                    is Ssid.Known -> ssid.name
                    is Ssid.Partial -> ssid.prefix + ssid.dynamicSuffixFormat
                }
            }.let {
                StylableValue(it, true)
            }
            return ssid
        } else {
            // Keeps the parent's substitutions available to subclasses for all other keys.
            return super.getSubstitutionForKey(substitutionKey)
        }
    }

    /**
     * Update the selected appliance configuration.
     *
     * @param selectedApplianceConfiguration selected appliance configuration
     * @param applianceImageUrl              appliance image URL
     * @param isApplianceAutoDetected        whether the appliance was detected automatically
     *
     * @return navigation configuration
     * */
    @Suppress("LongMethod")
    fun updateSelectedApplianceConfiguration(
        selectedApplianceConfiguration: SelectedApplianceConfiguration,
        applianceImageUrl: String?,
        isApplianceAutoDetected: Boolean
    ): NavigationConfiguration {
        // A nickname that still equals the current device id is replaced by the new appliance
        // name, while a nickname that differs from it is left untouched. This step must run before
        // deviceId is reassigned below, or the comparison would use the new id.
        pairingApplianceInterface.run {
            if (applianceNickname == applianceInterface.deviceId) {
                applianceNickname = selectedApplianceConfiguration.applianceName
            }
        }
        // Copies the selection into the shared appliance object, overwriting its previous identity
        // fields.
        applianceInterface.run {
            // The appliance name becomes the device id, the same value the nickname step above may
            // have copied.
            deviceId = selectedApplianceConfiguration.applianceName
            macAddress = selectedApplianceConfiguration.applianceKey
            name = selectedApplianceConfiguration.thingType
            // A null image URL is stored as an empty string, so model is never null after this
            // call.
            model = applianceImageUrl.orEmpty()
            // A missing product id is likewise stored as an empty string.
            firmwareVersion = selectedApplianceConfiguration.iotApplianceProductId.orEmpty()
        }
        pairingResourcesInterface.run {
            // The selection's overrides are merged into the existing ones, and the merged result
            // replaces them. They are not simply swapped out.
            overriddenResources = overriddenResources.mergeWithOtherResources(
                selectedApplianceConfiguration.overriddenResources
            )
            // Tips are replaced outright by the selection's onboarding tips, unlike the resources
            // above.
            tips = selectedApplianceConfiguration.onboardingTips
        }
        globalFlowInterface.run {
            // From here on, doesPairingNeedBle and the "{access_point}" substitution read this new
            // pairing type.
            pairingType = selectedApplianceConfiguration.pairingType
            videoHowToConfiguration = selectedApplianceConfiguration.videoHowToConfiguration
            // The auto-pairing flag takes the selection's default pairing-mode value.
            isAutoPairing = selectedApplianceConfiguration.isPairingModeEnabledByDefault
        }
        // The association mode and the prerequisites come from globalFlowInterface's current state, not from the
        // selected configuration. The other flow values come straight from the selection, so the
        // returned navigation does not depend on the assignments above for them.
        return PairingNavigationConfigurationHelper.buildNavigationConfiguration(
            PairingFlowConfiguration(
                pairingType = selectedApplianceConfiguration.pairingType,
                rcuAssociationMode = globalFlowInterface.rcuAssociationMode,
                canProvideWifiList = selectedApplianceConfiguration.canProvideWifiList,
                isPairingModeEnabledByDefault = selectedApplianceConfiguration.isPairingModeEnabledByDefault,
                videoHowToConfiguration = selectedApplianceConfiguration.videoHowToConfiguration,
                prerequisites = globalFlowInterface.prerequisites.filterIsInstance<CharSequence>(),
                additionalPages = selectedApplianceConfiguration.additionalPages,
                isApplianceAutoDetected = isApplianceAutoDetected
            ),
            true
        )
    }
}
