/*
 * Holds an optional journal unit and an optional since/until date window as a parcelable value;
 * its constructor is internal, so only this module can create instances.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class JournalFilterParams internal constructor(
    val unit: JournalUnit?,
    val since: Date?,
    val until: Date?,
) : Parcelable {

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    private data class Builder(
        private var unit: JournalUnit? = null,
        private var since: Date? = null,
        private var until: Date? = null,
    )

    companion object
}
