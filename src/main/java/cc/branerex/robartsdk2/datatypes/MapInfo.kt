package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, including the nested statistics, so
 * readers must handle absent values.
 */
@Parcelize
data class MapInfo(
    val mapId: Int?,
    val mapMetaData: String?,
    val permanentFlag: Boolean?,
    val mapStatistics: MapAndAreaStatistics?,
) : Parcelable {

    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    private data class Builder(
        private var mapId: Int? = null,
        private var mapMetaData: String? = null,
        private var permanentFlag: Boolean? = null,
        private var mapStatistics: MapAndAreaStatistics? = null,
    )

    companion object
}
