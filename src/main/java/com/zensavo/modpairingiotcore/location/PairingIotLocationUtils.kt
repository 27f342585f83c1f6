package com.zensavo.modpairingiotcore.location

import android.location.LocationManager

class PairingIotLocationUtils(
    private val locationManager: LocationManager?
) {
    /**
     * True when either GPS or network location is on; a null LocationManager always gives false.
     */
    fun isLocationEnabled(): Boolean {
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
                || locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true
    }
}
