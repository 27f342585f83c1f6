/*
 * Receives network service discovery callbacks from Android's NsdManager and logs them through
 * Timber. The found and lost callbacks act only on services whose type equals one exact string,
 * trailing dot included.
 */
package com.zensavo.dralalor.helpers;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import timber.log.Timber;

class NsdDiscoveryListener implements NsdManager.DiscoveryListener {

    public void onDiscoveryStarted(String regType) {
        Timber.Forest.d("Service discovery started");
        throw null;
    }

    public void onServiceFound(NsdServiceInfo service) {
        if (service.getServiceType().equals("_aicu-http._tcp.")) {
            throw null;
        }
    }

    public void onServiceLost(NsdServiceInfo service) {
        Timber.Forest.e("service lost%s", service);
        if (service.getServiceType().equals("_aicu-http._tcp.")) {
            throw null;
        }
    }

    public void onDiscoveryStopped(String serviceType) {
        Timber.Forest.i("Discovery stopped: %s", serviceType);
        throw null;
    }

    /**
     * Failures to start or stop discovery only log the error code; the service type is not logged
     * and nothing is retried.
     */
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        Timber.Forest.e("Discovery failed: Error code:%s", errorCode);
    }

    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        Timber.Forest.e("Discovery failed: Error code:%s", errorCode);
    }
}
