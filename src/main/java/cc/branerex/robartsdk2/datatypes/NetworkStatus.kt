/*
 * Groups a MAC address with a list of NetworkAddress entries, both nullable, into one Parcelable
 * value; the internal Builder holds the same two fields mutably.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
    data class NetworkStatus(
        val macAddress: String?,
        val networkAddresses: ArrayList<NetworkAddress>?
    ) : Parcelable {
    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    internal data class Builder(var macAddress: String? = null, var networkAddresses: ArrayList<NetworkAddress>? = null)
    }
