/*
 * Describes a bug report from the device as a parcelable, immutable value: the time, the firmware
 * and commit identifiers, a unique id, and a data payload with its declared length. A deprecated
 * builder beside it mirrors every field except commitId, and its equals, hashCode and toString
 * cover only the fields it holds.
 */
package cc.branerex.robartsdk2.datatypes

import kotlinx.parcelize.Parcelize

@Parcelize
data class BugReport(
    val time: String?,
    val firmware: String?,
    val commitId: String?,
    val uniqueId: String?,
    val datalen: Int?,
    val data: String?,
    @Transient override val rawResponse: String?
) : BaseReportable() {

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    class Builder : BaseReportableBuilder<BugReport, Builder>() {
        var time: String? = null
        var firmware: String? = null
        var uniqueId: String? = null
        var datalen: Int? = null
        var data: String? = null
        @JvmField
        var rawResponse: String? = null

        override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (time != other.time) return false
            if (firmware != other.firmware) return false
            if (uniqueId != other.uniqueId) return false
            if (datalen != other.datalen) return false
            if (data != other.data) return false
            if (rawResponse != other.rawResponse) return false

            return true
        }

        override fun hashCode(): Int {
            // Fields are folded in declaration order with a multiplier of 31, and a null field
            // adds 0, so with only time set its hash is multiplied by 31 six times, wrapping on
            // Int overflow.
            var result = time?.hashCode() ?: 0
            result = 31 * result + (firmware?.hashCode() ?: 0)
            // commitId is never set on the builder and contributes 0
            result = 31 * result
            result = 31 * result + (uniqueId?.hashCode() ?: 0)
            result = 31 * result + (datalen?.hashCode() ?: 0)
            result = 31 * result + (data?.hashCode() ?: 0)
            result = 31 * result + (rawResponse?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Builder(time=$time, firmware=$firmware, commitId=null, uniqueId=$uniqueId, datalen=$datalen, data=$data, " +
                    "rawResponse=$rawResponse)"
        }
    }

    companion object
}
