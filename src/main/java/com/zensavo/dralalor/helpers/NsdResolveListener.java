/*
 * Handles the outcome of NsdManager resolving a discovered service: a failure only logs its error
 * code, and a success logs the resolved service and reads its name.
 */
package com.zensavo.dralalor.helpers;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import timber.log.Timber;

class NsdResolveListener implements NsdManager.ResolveListener {

    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        Timber.Forest.e("Resolve failed%s", errorCode);
    }

    public void onServiceResolved(NsdServiceInfo serviceInfo) {
        Timber.Forest.e("Resolve Succeeded. %s", serviceInfo);

        String serviceName = serviceInfo.getServiceName();
        throw null;
    }
}
