// Stand-in for com.calverex.sdk.mdns.Lookup of the cloud IoT SDK (not published), as MatterAttestationTrustStore, NsdResolveService call it.
package com.calverex.sdk.mdns;

public class Lookup {
}
