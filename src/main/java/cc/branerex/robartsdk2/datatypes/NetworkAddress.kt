/*
 * Holds one network address as a nullable type label and IP string, Parcelable so it can be passed
 * between Android components.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
    data class NetworkAddress(
        val addressType: String?,
        val ipAddress: String?
    ) : Parcelable {
        @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
        internal data class Builder(var addressType: String? = null, var ipAddress: String? = null)
    }
