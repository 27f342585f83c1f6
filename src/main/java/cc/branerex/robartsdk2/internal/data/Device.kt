/*
 * Parcelable data holder for a device's name, model, id and firmware, each of which may be null.
 */
package cc.branerex.robartsdk2.internal.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Device(
    val name: String?,
    val model: String?,
    val id: String?,
    val firmware: String?
) : Parcelable {
    /**
     * Mutable counterpart whose fields all default to null.
     */
    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var name: String? = null,
        var model: String? = null,
        var id: String? = null,
        var firmware: String? = null
    )
}
