/*
 * Parcelable holder for one nullable token string, with a deprecated Builder that mirrors it as a
 * mutable var and extends no base class.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class IotLongTermSessionKey(
    val token: String?,
) : Parcelable {

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    public data class Builder(
        public var token: String? = null,
    )

    public override fun describeContents(): Int = 0

    public companion object
}
