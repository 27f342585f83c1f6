package com.zensavo.modpairingiotoverwifi.ui.checkconnectivity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Build

import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.utils.SingleLiveEvent
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import pub.devrel.easypermissions.EasyPermissions

import timber.log.Timber

/**
 * ## Check connectivity view model.
 * Manage and check if the setup smartphone's location and WiFi are ON.
 *
 * @param application The application
 * @param applianceInterface Appliance module interface
 * @param environmentInterface Environment module interface
 * @param pairingResourcesInterface Resources module interface
 * @param eventCollectorInterface Event module interface
 * @param pairingApplianceInterface OverWifi appliance module interface
 * @param globalFlowInterface Pairing flow interface
 * @param locationUtils Location module interface
 * @param wifiDataSource Wifi module interface
 */
class CheckConnectivityViewModel(application: Application,
                                 applianceInterface: ApplianceInterface,
                                 environmentInterface: EnvironmentInterface,
                                 pairingResourcesInterface: PairingResourcesInterface,
                                 eventCollectorInterface: PairingIotEventCollectorInterface,
                                 pairingApplianceInterface: PairingApplianceInterface,
                                 globalFlowInterface: GlobalFlowInterface,
                                 private val locationUtils: PairingIotLocationUtils,
                                 private val wifiDataSource: PairingIotWifiDataSource) :
        OverWifiFragmentViewModel(application,
                applianceInterface,
                environmentInterface,
                pairingResourcesInterface,
                eventCollectorInterface,
                pairingApplianceInterface,
                globalFlowInterface,
                locationUtils,
                wifiDataSource,
                R.string.pairingiot_overwifi_checkconnectivity_action_button_default_text_android) {

    override val helpLinkButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.HelpLink =
            PairingIotCustomEvent.ButtonTouchedInside.HelpLink.CheckConnectivity

    /**
     * The "Ui" fields feed data binding while the LiveData twins feed observers; both are always
     * set together.
     */
    val isLocationEnabledUi = ObservableField<Boolean>(false)
    val isLocationEnabled = MutableLiveData<Boolean>()
    /**
     * Single events, so a request fires once and is not replayed when the view is observed again.
     */
    val isLocationPermissionRequested = SingleLiveEvent<Boolean>()
    val isLocationEnablingRequested = SingleLiveEvent<Boolean>()
    val isWifiEnabledUi = ObservableField<Boolean>(false)
    val isWifiEnabled = MutableLiveData<Boolean>()
    val wifiSettingsPanel: MutableLiveData<Boolean> = SingleLiveEvent()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun resume() {
        // Settings may have changed while the page was hidden, so the state is checked again on
        // every resume.
        updateActionButton()
    }

    override val pageKey: String
        get() = PageKeys.CHECK_CONNECTIVITY.key

    public override fun actionButton() {
        // Finishes the step only when location and WiFi are both on; otherwise the next missing
        // requirement is requested.
        if (checkConnectivityState()) {
            onPairingStepFinish()
        } else {
            enableConnectivity()
        }
    }

    fun enableConnectivity() {
        // Steps are tried one at a time in this order: permission first, then location, then WiFi,
        // so each button press handles a single missing requirement.
        when {
            !hasLocationPermission() -> isLocationPermissionRequested.value = true
            !locationUtils.isLocationEnabled() -> enableLocation()
            // Only a stored false starts enabling WiFi; a null value, before any state check has
            // run, does nothing here.
            isWifiEnabled.value == false -> enableWifi()
        }
        // Runs right after a request is fired, so it shows the state before the user has answered
        // any dialog or panel.
        updateActionButton()
    }

    /**
     * Needs an Activity so the system can show the enabling prompt over it.
     */
    fun enableLocationSettings(activity: Activity) {
        locationUtils.createLocationRequest(activity)
    }

    /**
     * Only records an event; no state here changes.
     */
    fun locationForeverRefused() {
        collectEvent(PairingIotCustomEvent.ButtonTouchedInside.CheckLocationForeverRefused)
    }

    private fun checkConnectivityState(): Boolean {
        // Both checks run every time, without short-circuit, so both UI flags stay up to date even
        // when location fails.
        val isLocationEnabled = checkLocationState()
        val isWifiEnabled = checkWifiState()
        return isLocationEnabled && isWifiEnabled
    }

    private fun checkLocationState(): Boolean {
        // Below Android M the location setting is not checked, so a granted permission alone
        // counts as location being on.
        val result = hasLocationPermission() &&
                (locationUtils.isLocationEnabled() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        isLocationEnabledUi.set(result)
        isLocationEnabled.value = result
        return result
    }

    private fun checkWifiState(): Boolean {
        // WiFi being on does not require a connection; the SSID may still be unavailable.
        val result = wifiDataSource.isWifiEnabled()
        isWifiEnabledUi.set(result)
        isWifiEnabled.value = result
        if (result) {
            updateWifiName()
        }
        return result
    }

    private fun enableLocation() {
        val isLocationEnabled = locationUtils.isLocationEnabled()
        // The location request page load is recorded only when location is still off at this
        // point.
        if (!isLocationEnabled) {
            collectPageLoad(PairingIotPageLoad.OverWifi.LocationRequest)
        }
        // Requests the enabling dialog only when location is still off; if it came on meanwhile,
        // nothing is requested.
        isLocationEnablingRequested.value = !isLocationEnabled
    }

    /**
     * If Android < 10 : Display the enable wifi system pop-up
     * else, request the wifi settings panel
     * Then update the Action button
     */
    private fun enableWifi() {
        // From Android Q the WiFi request goes through the settings panel observer instead of the
        // data source; below Q the data source call is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wifiSettingsPanel.value = true
        } else {
            wifiDataSource.enableWifi()
            updateActionButton()
        }
    }

    /**
     * @return true if location permission is granted, otherwise false
     */
    private fun hasLocationPermission(): Boolean {
        // Only fine location is checked; coarse location alone counts as missing.
        return EasyPermissions.hasPermissions(getApplication(), Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * When the SSID is not unknown, send the ssid name to the UI
     */
    private fun updateWifiName() {
        // An unknown SSID leaves the last name shown untouched rather than clearing it.
        wifiDataSource.getCurrentSsid()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { Timber.e(it) }, onSuccess = { ssidName = it })
                .addToDisposables()
    }

    /**
     * Check all the actions that need to be done
     * The actionButton is the text says to do the action
     * If remain the title default check connectivity otherwise it is the continue button
     */
    private fun updateActionButton() {
        // Calling checkConnectivityState also refreshes the location and WiFi UI fields, LiveData
        // and SSID as a side effect.
        actionButtonTextResourceId.value = when {
            checkConnectivityState() -> R.string.pairingiot_generic_action_button_default_text
            else -> R.string.pairingiot_overwifi_checkconnectivity_action_button_default_text_android
        }
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun pause() {
        // Pending WiFi enabling subscriptions are dropped on pause, so their callbacks never
        // update the button after the page is left.
        clearDisposable()
    }
}
