package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Value object of some wifi-scan.
 * Wraps multiple wifi-networks and the information about the current scanning-state.
 */
@Parcelize
data class WIFIScanResults(
        val scanning: Boolean?,
        val scan: ArrayList<WIFIScanResult>?
) : Parcelable {

    /**
     * Empty companion object, so that extension functions can be attached to the type.
     */
    companion object;

    /**
     * Same fields as the class, both defaulting to null.
     */
    @Suppress("DEPRECATION")
    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var scanning: Boolean? = null,
        var scan: ArrayList<WIFIScanResult>? = null
    )
}
