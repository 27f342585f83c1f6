// Stand-in for the cloud IoT SDK's DNS lookup callback (the SDK is not published): the members
// DnsLookupManager calls.
package com.calverex.smart.android.network.http.dns.utils

import java.net.InetAddress

interface DnsLookupCallback {
    fun onSuccess(result: List<InetAddress>)
    fun onFailure(e: Exception)
}
