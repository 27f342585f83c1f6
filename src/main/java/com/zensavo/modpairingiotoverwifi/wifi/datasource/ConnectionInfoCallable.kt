/*
 * Returns Wi-Fi connection info for mode 0, and for any other mode returns whatever the data
 * source's disconnect yields. On Android S and later, the info comes from an asynchronous Maybe.
 * On earlier versions, it is read synchronously from the WifiManager.
 */
package com.zensavo.modpairingiotoverwifi.wifi.datasource

import app.lambdas.ActionDispatcher
import app.callbacks.DispatchingCallback

import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build

import io.reactivex.Maybe

import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import timber.log.Timber

class ConnectionInfoCallable(val dataSource: PairingIotWifiLocalDataSource, val mode: Int) : Callable<Any> {
    override fun call(): Any? = when (mode) {
        0 -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The holder starts as null. The same holder goes to both the Maybe's source and
                // its doFinally action, so both see one shared callback reference.
                val networkCallbackRef: Ref.ObjectRef<ConnectivityManager.NetworkCallback?> = Ref.ObjectRef<ConnectivityManager.NetworkCallback?>().apply { element = null }
                // The 4-second timeout raises an error. onErrorComplete turns that error, and any
                // other error, into an empty completion.
                Maybe.create(DispatchingCallback(21, networkCallbackRef, dataSource))
                    .doFinally(ActionDispatcher(25, dataSource, networkCallbackRef))
                    .timeout(4L, TimeUnit.SECONDS)
                    .onErrorComplete()
            } else {
                val wifiManager: WifiManager? = dataSource.wifiManager
                val wifiInfo: WifiInfo? = wifiManager?.connectionInfo
                if (wifiInfo != null) {
                    Timber.d("ConnectivityManager.WifiInfo # getter deprecated ${wifiInfo.ssid}")
                    Maybe.just(wifiInfo)
                } else {
                    Maybe.empty()
                }
            }
        }
        else -> {
            // Any mode other than 0 takes this branch.
            dataSource.disconnect()
        }
    }
}
