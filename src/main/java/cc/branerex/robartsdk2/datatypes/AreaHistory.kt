/*
 * Holds one map's id, the raw response text and that map's list of area history items, and is
 * parcelable through Parcelize. The defaulted rawResponse sits between two required parameters, so
 * Kotlin callers who skip it must name areaHistoryItems. Equality and hashing cover all three
 * properties, and toString lists the items one per line.
 */
package cc.branerex.robartsdk2.datatypes

import kotlinx.parcelize.Parcelize

@Parcelize
class AreaHistory
@JvmOverloads
constructor(
	val mapId: Int?,
	@Transient
	override val rawResponse: String? = null,
	val areaHistoryItems: ArrayList<AreaHistoryItem>?
) : BaseReportable() {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AreaHistory) return false

		if (areaHistoryItems != other.areaHistoryItems) return false
		if (mapId != other.mapId) return false
		if (rawResponse != other.rawResponse) return false

		return true
	}

	override fun hashCode(): Int {
		// The hash starts from the item list, unlike the constructor order, and a null list or id
		// contributes 0.
		var result = areaHistoryItems?.hashCode() ?: 0
		result = 31 * result + (mapId?.hashCode() ?: 0)
		result = 31 * result + (rawResponse?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		val sb = StringBuilder()
		sb.append("AreaHistory of mapId: $mapId")
		sb.append("\nAreaHistoryItems:\n")

		// A null item list prints only the map-id line and the header.
		areaHistoryItems?.let {
			it.forEach {
				sb.append(it.toString())
				sb.append("\n")
			}
		}
		return sb.toString()
	}

	@Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
	data class Builder(
		private var areaHistoryItems: ArrayList<AreaHistoryItem>? = null,
		private var mapId: Int? = null,
		private var rawResponse: String? = null
	) : BaseReportableBuilder<AreaHistory, AreaHistory.Builder>() {

		/**
		 * The builder only replaces its stored raw response and holds the item list and map id
		 * privately.
		 */
		override fun setRawResponse(rawResponse: String?) {
			this.rawResponse = rawResponse
		}
	}

	companion object
}
