/*
 * Holds a nullable name and a non-null password as a Parcelable value, with the parcel code
 * generated by the Parcelize plugin.
 */
package cc.branerex.robartsdk2.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class KeyValuePair(
    val name: String?,
    val password: String
) : Parcelable {

    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(var name: String? = null, var password: String? = null)

    companion object
}
