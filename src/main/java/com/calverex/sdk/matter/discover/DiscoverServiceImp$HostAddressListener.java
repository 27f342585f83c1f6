/*
 * Receives resolved mDNS records from NsdUDPResolver and attaches parsed UUID info to each one. It
 * cancels the discovery service's pending retry-or-timeout message, then passes the record to that
 * service's listeners, either at once or after a multi-gateway delay posted on its main-looper
 * handler.
 */
package com.calverex.sdk.matter.discover;

import androidx.annotation.NonNull;

import com.calverex.sdk.matter.api.IHostAddressListener;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.MatterDiscoveryInfo;

public class DiscoverServiceImp$HostAddressListener implements IHostAddressListener {

    public final DiscoverServiceImp discoverService;

    public DiscoverServiceImp$HostAddressListener(DiscoverServiceImp discoverServiceImp) {
        super();
        this.discoverService = discoverServiceImp;
    }

    private void forwardToListeners(MatterDiscoveryInfo info) {
        discoverService.notifyListeners(info);
    }

    @Override
    public void hostAddress(@NonNull MatterDiscoveryInfo matterDiscoveryInfo) {
        L.d("thing_matter DiscoverServiceImp", "discover mdns record: " + matterDiscoveryInfo);
        // Must run before getMultiGwDelay, because that method reads the uuidInfo this call fills
        // in.
        discoverService.resolveUuidInfo(matterDiscoveryInfo);
        // Once any record arrives, no further resolver restart or scan-timeout error is delivered
        // for this search.
        discoverService.handler.removeMessages(111);

        long multiGwDelay = discoverService.getMultiGwDelay(matterDiscoveryInfo);
        if (multiGwDelay == 0L) {
            forwardToListeners(matterDiscoveryInfo);
            return;
        }

        // multi-gateway devices are reported after the configured delay
        discoverService.handler.postDelayed(() -> forwardToListeners(matterDiscoveryInfo), multiGwDelay);
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        L.w("thing_matter DiscoverServiceImp", errorMsg);
    }
}
