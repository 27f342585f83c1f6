// Stand-in for com.calverex.sdk.mdns.Lookup of the SDK's repackaged mDNS library (not published), as NsdResolveService
// calls it: a DNS-SD lookup of one service instance's name, record type and class through a querier. The library is not
// served and its querier sends nothing, so a lookup finds no instance (NsdResolveService then reports the mDNS path's
// failure, and Android's NSD path, which it runs beside it, does the resolving).
package com.calverex.sdk.mdns;

import java.io.IOException;

public class Lookup {
    private final String name;
    private final int type;
    private final int dclass;
    private Querier querier;

    public Lookup(String name, int type, int dclass) {
        this.name = name;
        this.type = type;
        this.dclass = dclass;
    }

    public void setQuerier(Querier querier) {
        this.querier = querier;
    }

    public ServiceInstance[] lookupServices() throws IOException {
        return new ServiceInstance[0];
    }
}
