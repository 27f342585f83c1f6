/*
 * Parcelable value holding a nullable IoT state, server string and confirmation state. It has no
 * rawResponse and is not a BaseReportable, and its deprecated Builder mirrors the three fields as
 * mutable null-defaulted vars.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class IotStatus(
    val iotState: IoTState?,
    val iotServer: String?,
    val confirmationState: ConfirmationState?,
) : Parcelable {

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    public data class Builder(
        public var iotState: IoTState? = null,
        public var iotServer: String? = null,
        public var confirmationState: ConfirmationState? = null,
    )

    public override fun describeContents(): Int = 0

    public companion object
}
