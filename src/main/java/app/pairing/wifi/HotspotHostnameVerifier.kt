/*
 * Accepts a TLS host only when its hostname equals the `appliance_hotspot_ip_address` string
 * resource.
 */
package app.pairing.wifi

import android.content.Context
import com.zensavo.aspitefal.R

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

class HotspotHostnameVerifier(val context: Context) : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        // The session is never read. The comparison is exact and case-sensitive, and a null
        // hostname returns false.
        return hostname == context.getString(R.string.appliance_hotspot_ip_address)
    }
}
