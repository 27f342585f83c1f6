/*
 * Describes one map area: its id, metadata, type, cleaning settings, state, floor and room type,
 * outline points, statistics and strategy mode. Every property is optional and defaults to null,
 * and @JvmOverloads gives Java callers constructors that take any leading subset of them. Equality
 * and hashing cover all twelve properties. toString renders a multi-line dump in which the points
 * and statistics come last.
 */
package cc.branerex.robartsdk2.datatypes

import cc.branerex.robartsdk2.datatypes.shapes.BaseShape

import kotlinx.parcelize.Parcelize

@Parcelize
class Area @JvmOverloads constructor(
	val areaId: Int? = null,
	val metaData: String? = null,
	val areaType: AreaType? = null,
	val cleaningParameterSet: CleaningParameterSet? = null,
	val areaState: AreaState? = null,
	val floorType: FloorType? = null,
	val method: CleaningMethod? = null,
	val pumpVolume: PumpVolumeSetting? = null,
	val roomType: RoomType? = null,
	val points: ArrayList<Point2D>? = null,
	val areaStatistics: MapAndAreaStatistics? = null,
	val strategyMode: StrategyMode? = null
) : BaseShape<Area.Builder>() {

	/**
	 * This builder extends BaseShapeBuilder and holds mutable copies of the same twelve
	 * properties.
	 */
	@Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
	data class Builder(
		var areaId: Int? = null,
		var metaData: String? = null,
		var areaType: AreaType? = null,
		var cleaningParameterSet: CleaningParameterSet? = null,
		var areaState: AreaState? = null,
		var floorType: FloorType? = null,
		var method: CleaningMethod? = null,
		var pumpVolume: PumpVolumeSetting? = null,
		var roomType: RoomType? = null,
		var points: ArrayList<Point2D>? = null,
		var areaStatistics: MapAndAreaStatistics? = null,
		var strategyMode: StrategyMode? = null
	) : BaseShapeBuilder<Area>()

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Area) return false

		/**
		 * Comparison stops at the first differing property, and a property that is null on both
		 * sides counts as equal.
		 */
		if (areaId != other.areaId) return false
		if (metaData != other.metaData) return false
		if (areaType != other.areaType) return false
		if (cleaningParameterSet != other.cleaningParameterSet) return false
		if (areaState != other.areaState) return false
		if (floorType != other.floorType) return false
		if (method != other.method) return false
		if (pumpVolume != other.pumpVolume) return false
		if (roomType != other.roomType) return false
		/**
		 * ArrayList equality is element-wise and ordered, so the same points in a different order
		 * make the areas unequal.
		 */
		if (points != other.points) return false
		if (areaStatistics != other.areaStatistics) return false
		if (strategyMode != other.strategyMode) return false

		return true
	}

	override fun hashCode(): Int {
		// The Int id serves as its own hash, and null becomes 0. For example, with areaId 2 and
		// metaData null, result becomes 62 after the next line, and each later property is folded
		// in the same way.
		var result = areaId ?: 0
		result = 31 * result + (metaData?.hashCode() ?: 0)
		result = 31 * result + (areaType?.hashCode() ?: 0)
		result = 31 * result + (cleaningParameterSet?.hashCode() ?: 0)
		result = 31 * result + (areaState?.hashCode() ?: 0)
		result = 31 * result + (floorType?.hashCode() ?: 0)
		result = 31 * result + (method?.hashCode() ?: 0)
		result = 31 * result + (pumpVolume?.hashCode() ?: 0)
		result = 31 * result + (roomType?.hashCode() ?: 0)
		result = 31 * result + (points?.hashCode() ?: 0)
		result = 31 * result + (areaStatistics?.hashCode() ?: 0)
		result = 31 * result + (strategyMode?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		//@formatter:off
		val sb = StringBuilder()
		sb.append("Area id: $areaId")
		sb.append("\n")
		sb.append("Metadata: $metaData")
		sb.append("\n")
		sb.append("Area type: $areaType")
		sb.append("\n")
		sb.append("Floor type: $floorType")
		sb.append("\n")
		sb.append("Floor type: $method")
		sb.append("\n")
		sb.append("Floor type: $pumpVolume")
		sb.append("\n")
		sb.append("Room type: $roomType")
		sb.append("\n")
		sb.append("Cleaning parameter set: $cleaningParameterSet")
		sb.append("\n")
		sb.append("Area state: $areaState")
		sb.append("\n")
		// This line appears only when a strategy mode is set, and it prints the mode's name.
		strategyMode?.let {
			sb.append("StrategyMode: ${it.name}")
			sb.append("\n")
		}
		// When there is no point list, this prints "Number of points: null" and the loop below is
		// skipped.
		sb.append("Number of points: ${points?.size}")
		sb.append("\n")
		points?.let {
			for (point in it) {
				// Points are appended one after another with no separator between them.
				sb.append(point)
			}
		}
		// A missing statistics object is printed as the text "null".
		sb.append("\nArea Statistics\n").append(areaStatistics).append("\n")
		//@formatter:on
		return sb.toString()
	}

	companion object
}
