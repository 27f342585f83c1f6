/*
 * Holds a list of per-map area histories plus the raw response text it was built from, and is
 * parcelable through Parcelize. Equality and hashing cover both properties, while toString prints
 * only the history entries. The nested Builder only stores values and overrides the raw-response
 * setter of its base class.
 */
package cc.branerex.robartsdk2.datatypes

import kotlinx.parcelize.Parcelize

@Parcelize
class AllAreaHistory
@JvmOverloads
constructor(
	val areaHistory: ArrayList<AreaHistory>?,
	@Transient
	override val rawResponse: String? = null
) : BaseReportable() {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AllAreaHistory) return false

		if (areaHistory != other.areaHistory) return false
		if (rawResponse != other.rawResponse) return false

		return true
	}

	override fun hashCode(): Int {
		// A null list or raw response contributes 0, so two instances with both properties null
		// hash alike and also compare equal.
		var result = areaHistory?.hashCode() ?: 0
		result = 31 * result + (rawResponse?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		val sb = StringBuilder("\n")
		sb.append("AreaHistoryItems:\n")

		// A null list yields only the leading newline and header, and each entry is printed on its
		// own line.
		areaHistory?.let {
			for (item in it) {
				sb.append(item.toString())
				sb.append("\n")
			}
		}
		return sb.toString()
	}

	@Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
	data class Builder(
		private var areaHistory: ArrayList<AreaHistory>? = null,
		private var rawResponse: String? = null
	) : BaseReportableBuilder<AllAreaHistory, AllAreaHistory.Builder>() {

		/**
		 * Only this setter is overridden, and it just replaces the stored raw response.
		 */
		override fun setRawResponse(rawResponse: String?) {
			this.rawResponse = rawResponse
		}
	}

	companion object
}
