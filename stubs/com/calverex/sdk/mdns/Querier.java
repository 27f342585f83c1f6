// Stand-in for com.calverex.sdk.mdns.Querier, the query side of the SDK's repackaged mDNS library (not published), which
// MulticastDNSService hands to a Lookup. The library is not served: this querier sends nothing.
package com.calverex.sdk.mdns;

public class Querier {
}
