/*
 * Holds a robot's name, identifiers, model, firmware and device list as a parcelable value,
 * together with the raw response text it was built from. A deprecated, mutable Builder carries the
 * same fields for step-by-step construction through BaseReportableBuilder.
 */
package cc.branerex.robartsdk2.internal.data

import cc.branerex.robartsdk2.datatypes.BaseReportable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RobotInfo(

    val name: String?,

    val uniqueId: String?,

    val camlasUniqueId: String?,

    val model: String?,

    val firmware: String?,

    val devices: ArrayList<Device>?,

    @Transient
    override val rawResponse: String?

    ) : BaseReportable() {

    companion object


    @Suppress("DEPRECATION")
    @Deprecated(
        message = "Builder pattern is deprecated, please use the kotlin data class directly",
        level = DeprecationLevel.WARNING
    )
    data class Builder(

        var name: String? = null,
        var uniqueId: String? = null,
        var camlasUniqueId: String? = null,
        var model: String? = null,
        var firmware: String? = null,
        var devices: ArrayList<Device>? = null,

        // exposed as a field so that no generated setter clashes with setRawResponse below
        @JvmField
        var rawResponse: String? = null

    ) : BaseReportable.BaseReportableBuilder<RobotInfo, Builder>() {

        /**
         * This assigns the public field directly and returns Unit, so it cannot be chained the way
         * a fluent setter can.
         */
        override fun setRawResponse( rawResponse: String?) { this.rawResponse = rawResponse }

    }
}
