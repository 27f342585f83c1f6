/*
 * Resolves a network handle for ThingNetworkBinder by passing the long straight to
 * ThingAPConfig$4.findNetworkByHandle and returning the Network it gives back.
 */
package com.calverex.smart.config;

import android.net.Network;

import com.calverex.smart.android.device.ThingNetworkBinder;

public final class NetworkProviderImpl implements ThingNetworkBinder.INetworkProvider {
    @Override // com.calverex.smart.android.device.ThingNetworkBinder.INetworkProvider
    public final Network getNetworkByHandle(long j) {
        return ThingAPConfig$4.findNetworkByHandle(j);
    }
}
