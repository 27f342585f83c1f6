/*
 * Parcelable record holding a time, firmware and commit strings, a unique id, a data length with
 * its string data, and a plain-text size kept as a string, plus the unparsed rawResponse required
 * by BaseReportable. Every field is nullable, and the deprecated Builder mirrors each one as a
 * null-defaulted var.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
public data class Journal(
    val time: Date?,
    val firmware: String?,
    val commitId: String?,
    val uniqueId: String?,
    val dataLen: Int?,
    val data: String?,
    val plainTextSize: String?,
    // doesn't get hydrated, just carries the raw response
    @Transient override val rawResponse: String?,
) : BaseReportable(), Parcelable {

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    public data class Builder(
        public var time: Date? = null,
        public var firmware: String? = null,
        public var commitId: String? = null,
        public var uniqueId: String? = null,
        public var dataLen: Int? = null,
        public var data: String? = null,
        public var plainTextSize: String? = null,
        @JvmField public var rawResponse: String? = null,
    ) : BaseReportableBuilder<Journal, Builder>() {

        public override fun setRawResponse(rawResponse: String?) {
            this.rawResponse = rawResponse
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public override fun describeContents(): Int = 0

    public companion object
}
