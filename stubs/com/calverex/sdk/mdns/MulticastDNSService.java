// Stand-in for com.calverex.sdk.mdns.MulticastDNSService of the cloud IoT SDK (not published), as NsdResolveService calls it.
package com.calverex.sdk.mdns;

public class MulticastDNSService {
}
