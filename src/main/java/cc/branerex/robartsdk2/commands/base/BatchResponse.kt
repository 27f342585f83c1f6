/*
 * Holds the answer to a batch request. Only rawResponse matters to BatchCommand, which reads the
 * text itself. Both properties are transient, so JSON parsing leaves them empty.
 */
package cc.branerex.robartsdk2.commands.base

import android.os.Parcelable
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class BatchResponse(
    @Transient override var rawResponse: String? = null,
    @JvmField @Transient val data: Parcelable? = null

) :
    RobResponse() {
    /**
     * Two instances are equal when both data and rawResponse are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BatchResponse) {
            return false
        }
        if (data != other.data) {
            return false
        }
        if (rawResponse != other.rawResponse) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // For example, with data null and a rawResponse hash of 7, the result is 0 * 31 + 7 = 7.
        val result = (data?.hashCode() ?: 0) * 31
        return result + (rawResponse?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "BatchResponse(data=$data, rawResponse=$rawResponse)"
}
