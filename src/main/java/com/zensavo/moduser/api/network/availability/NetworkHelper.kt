package com.zensavo.moduser.api.network.availability

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a connected network, so that a request can be worth retrying.
 */
object NetworkHelper {

    @Suppress("DEPRECATION")
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }
}
