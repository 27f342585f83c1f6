/*
 * Holds three nullable values (wet cleaning, volume, silent) together with the raw response text,
 * and can be passed between Android components as a Parcelable. The deprecated Builder mirrors
 * these as mutable vars.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Uxd(
        val wetClean: Boolean?,
        val volume: Int?,
        val silent: Boolean?,
        @Transient override val rawResponse: String?
) : BaseReportable(), Parcelable {
    companion object;

    @Suppress("DEPRECATION")
    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
            var wetClean: Boolean? = null,
            var volume: Int? = null,
            var silent: Boolean? = null,
            private var rawResponse: String? = null
    ) : BaseReportable.BaseReportableBuilder<Uxd, Builder>() {

        /**
         * rawResponse is private in the Builder, so this override is the only way to change it
         * after construction.
         */
        override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }

    }
}
