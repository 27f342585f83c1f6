// Stand-in for com.calverex.sdk.mdns.MulticastDNSService of the SDK's repackaged mDNS library (not published), as
// NsdResolveService calls it: the service whose querier a Lookup sends its queries through (a Querier that sends nothing).
package com.calverex.sdk.mdns;

public class MulticastDNSService {
    private final Querier querier = new Querier();

    public Querier getQuerier() {
        return querier;
    }
}
