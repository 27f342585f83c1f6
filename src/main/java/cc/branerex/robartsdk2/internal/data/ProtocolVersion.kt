/*
 * Parcelable major.minor.patch version with a field-by-field ordering. compareTo decides on the
 * major parts first, moves to the minor parts only when neither is smaller or larger, then to the
 * patch level, and returns 0 when no level differs. All comparisons go through the smaller_then
 * and larger_then infix functions, so how null parts order depends on those functions.
 */
package cc.branerex.robartsdk2.internal.data

import android.os.Parcelable
import cc.branerex.robartsdk2.utils.ExtensionUtils.larger_then
import cc.branerex.robartsdk2.utils.ExtensionUtils.smaller_then
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProtocolVersion(
    val versionMajor: Int?,
    val versionMinor: Int?,
    val patchLevel: Int?
) : Parcelable, Comparable<ProtocolVersion> {
    override fun compareTo(other: ProtocolVersion): Int {

        //return -1 if the current instance is lower than other, 1 if it is greater
        if (this.versionMajor smaller_then other.versionMajor) {
            return -1
        }
        if (this.versionMajor larger_then other.versionMajor) {
            return 1
        }
        // Example: 2.1.0 against 2.3.5 gets past both major checks, and if smaller_then holds for
        // 1 versus 3, it returns −1 here without looking at the patch levels.
        if (this.versionMinor smaller_then other.versionMinor) {
            return -1
        }
        if (this.versionMinor larger_then other.versionMinor) {
            return 1
        }
        if (this.patchLevel smaller_then other.patchLevel) {
            return -1
        }
        return if (this.patchLevel larger_then other.patchLevel) {
            1
        } else 0
    }

    /**
     * Mutable counterpart holding the three parts, each null by default.
     */
    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var versionMajor: Int? = null,
        var versionMinor: Int? = null,
        var patchLevel: Int? = null
    )
}
