package com.zensavo.dralalor.sfmc

import timber.log.Timber

// kind 0: tells whether the SFMC SDK is initialized; any other kind logs an update error
class SfmcUpdateCallback(private val kind: Int) : Function1<Any, Any> {

    /**
     * The item type depends on kind, so a wrong pairing fails with a ClassCastException.
     */
    override fun invoke(item: Any): Any {
        return when (kind) {
            0 -> {
                val appData = item as SfmcAttributesPublisher.SfmcAppData
                appData.isSfmcSDKInitialized
            }
            else -> {
                val throwable = item as Throwable
                Timber.e("SFMC # Update # error=$throwable")
                // Returns Unit since the error is only logged.
                Unit
            }
        }
    }
}
