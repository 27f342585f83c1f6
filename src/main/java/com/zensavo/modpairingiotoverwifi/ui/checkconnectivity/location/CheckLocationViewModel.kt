/*
 * Decides whether the over-Wi-Fi pairing flow can pass the location step. It checks fine location
 * permission first and the device location setting second, then tells the fragment through
 * LiveData which of the two to request. actionButton either posts continueEvent when both are
 * already met or runs checkLocationRequirements. The fragment reruns the checks after a grant and
 * acts only on true values.
 */
package com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.location

import android.Manifest
import android.app.Application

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
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.utils.SingleLiveEvent
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

import pub.devrel.easypermissions.EasyPermissions

/**
 * locationUtils is kept as a property as well as handed to the base class, because
 * checkLocationRequirements reads the location setting through it. The last base argument is the
 * action button title.
 */
internal class CheckLocationViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingApplianceInterface: PairingApplianceInterface,
    globalFlowInterface: GlobalFlowInterface,
    val locationUtils: PairingIotLocationUtils,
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
    R.string.pairingiot_locationauthorization_button_title
) {

    /* region Events */
    private val helpLinkEvent: PairingIotCustomEvent.ButtonTouchedInside.HelpLink.CheckLocation =
        PairingIotCustomEvent.ButtonTouchedInside.HelpLink.CheckLocation

    /**
     * Fixes the help link event reported from this page to the CheckLocation variant.
     */
    override val helpLinkButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.HelpLink get() =
        helpLinkEvent
    /* endregion Events */

    /* region Public attributes */
    val permissionNeeded: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Like permissionNeeded, this is a plain MutableLiveData that keeps its last value;
     * permissionNeeded is only ever posted true.
     */
    val locationServicesNeeded: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Single-use signal that the fragment answers by popping the page.
     */
    val continueEvent = SingleLiveEvent<Boolean>()
    /* endregion Public attributes */

    override val pageKey: String get() = PageKeys.CHECK_LOCATION.key

    /**
     * This page shows neither the progression indicator nor the close button.
     */
    init {
        isProgressionVisible.set(false)
        isCloseButtonVisible.set(false)
    }

    /**
     * Runs on ON_PAUSE only while this view model is registered as a lifecycle observer, and
     * clears the disposables held by the base class.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun pause() {
        clearDisposable()
    }

    override fun actionButton() {
        // When both requirements are met, the fragment is told to pop. Otherwise the checks run
        // and signal whichever requirement is missing.
        if (areLocationRequirementsMet()) {
            continueEvent.postValue(true)
        } else {
            checkLocationRequirements()
        }
    }

    /**
     * This method will process to each check about location requirements to be
     * able to reach config wifi process.
     */
    fun checkLocationRequirements() {
        // Checked against the application context, so the result does not depend on the fragment
        // being attached.
        val needLocationPermission =
            !EasyPermissions.hasPermissions(
                getApplication(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )

        // A missing permission stops the method here and posts only true. Location services are
        // examined only once the permission is held.
        if (needLocationPermission) permissionNeeded.postValue(needLocationPermission)
        else {
            if (!locationUtils.isLocationEnabled()) {
                // Location is read a second time; a LocationRequest page load is collected only
                // when it is still off, and if it turned on between the two reads false is posted,
                // which the fragment ignores.
                val enabled = locationUtils.isLocationEnabled()
                if (!enabled) collectPageLoad(PairingIotPageLoad.OverWifi.LocationRequest)

                val needLocationService = !enabled
                // postValue hands the value to the main thread later, so several quick calls may
                // reach the observer as just the last value.
                locationServicesNeeded.postValue(needLocationService)
            }
        }
    }
}
