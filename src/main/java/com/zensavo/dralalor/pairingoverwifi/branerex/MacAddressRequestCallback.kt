/*
 * Delivers the robot's MAC address from the SDK to a Single emitter, caching each successful value
 * in preferences and falling back to that cache on failure.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import io.reactivex.SingleEmitter
import timber.log.Timber

/**
 * Callback to be called when trying to get the
 * mac address from the robot using the SDK.
 *
 */
class MacAddressRequestCallback(private val emitter: SingleEmitter<String>) :
    RequestCallbackWithResult<String> {
    override fun onError(throwable: Exception) {
        Timber.e("GetMACAddressRobotCommand Error: ${throwable.message}")

        // On failure the last cached address is emitted as a success, so a caller cannot tell a
        // fresh value from a stale one; only with no cache does the error pass on.
        val macAddress =
                GSGenericPrefHelper.getPrefs()
                        .getString("request_cache_mac_address", null)

        if (macAddress != null) {
            emitter.successSingleIfActive(macAddress)
        } else {
            emitter.errorSingleIfActive(throwable)
        }
    }

    override fun onSuccess(macAddress: String) {
        Timber.d("GetMACAddressRobotCommand Success: $macAddress")
        GSGenericPrefHelper.writeToPref(macAddress, "request_cache_mac_address")
        emitter.successSingleIfActive(macAddress)
    }
}
