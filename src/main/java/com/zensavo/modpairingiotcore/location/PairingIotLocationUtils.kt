/*
 * Checks whether device location is on and sends the user to turn it on, using a LocationManager
 * that may be null.
 */
package com.zensavo.modpairingiotcore.location

import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

class PairingIotLocationUtils(
    private val locationManager: LocationManager?
) {
    /**
     * True when either the GPS or the network provider is enabled; a null manager makes both
     * checks false.
     */
    fun isLocationEnabled(): Boolean {
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
                || locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true
    }

    /**
     * Asks the user to turn location on by opening the system location settings.
     */
    fun createLocationRequest(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
