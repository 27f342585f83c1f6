/*
 * Parcelable host settings that wrap one nullable string, with the Parcelable code generated by
 * @Parcelize. The nested builder only holds an optional finished instance and adds no methods.
 */
package cc.branerex.robartsdk2.configuration

import kotlinx.parcelize.Parcelize

@Parcelize
data class IotHostConfiguration(val iotHostConfiguration: String?) : BaseHostConfiguration() {
    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(val configuration: IotHostConfiguration? = null) :
        BaseHostConfigBuilder<IotHostConfiguration, Builder>()

    companion object
}
