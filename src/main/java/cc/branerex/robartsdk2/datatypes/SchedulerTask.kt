package cc.branerex.robartsdk2.datatypes

import kotlinx.parcelize.Parcelize

/**
 * [SchedulerTask] represents a cleaning task for a robot.
 *
 * @property method [CleaningMethod]
 * @property areaIds  List of area ids which should be cleaned, optional
 * @property mapId id of the map
 */
@Parcelize
data class SchedulerTask(

    /**
     * [SchedulerCleaningMode]
     */
    val schedulerCleaningMode: SchedulerCleaningMode?,

    /**
     * id of map used for location based (area) cleaning
     */
    val mapId: Int,

    /**
     *  List of area ids which should be cleaned
     */
    val areaIds: List<Int>?,

    /**
     *  [PumpVolumeSetting]
     */
    val pumpVolume: PumpVolumeSetting?,

    /**
     * [CleaningParameterSet]
     */
    val cleaningParameterSet: CleaningParameterSet,

    /**
     * [CleaningMethod]
     */
    val method: CleaningMethod?
) : BaseTask<SchedulerTask.Builder>() {

    /**
     * Helper builder class for creating the immutable [SchedulerTask] data.
     *
     * @property method [CleaningMethod]
     * @property areaIds  List of area ids which should be cleaned
     * @property mapId default:null
     * @constructor creates default instance
     *
     * @see CleaningParameterSet
     */
    @Deprecated(
        message = "Builder pattern is deprecated, please use the kotlin data class directly"
    )
    /**
     * All fields default to null, so a builder created without arguments still produces a valid
     * SchedulerTask through those fallbacks.
     */
    data class Builder(
        var schedulerCleaningMode: SchedulerCleaningMode? = null,
        var mapId: Int? = null,
        var areaIds: List<Int>? = null,
        var pumpVolume: PumpVolumeSetting? = null,
        var cleaningParameterSet: CleaningParameterSet? = null,
        var method: CleaningMethod? = null
    ) : BaseTaskBuilder<SchedulerTask, Builder>() {

        /**
         * This method build Task Instance.
         * @return [SchedulerTask] new instance
         */
        fun build(): SchedulerTask {
            // Two fields are non-null in SchedulerTask, so build substitutes fallbacks: an unset
            // mapId becomes 0 and an unset parameter set becomes CleaningParameterSet.DEFAULT.
            return SchedulerTask(
                schedulerCleaningMode = schedulerCleaningMode,
                mapId = mapId ?: 0,
                areaIds = areaIds,
                pumpVolume = pumpVolume,
                cleaningParameterSet = cleaningParameterSet ?: CleaningParameterSet.DEFAULT,
                method = method
            )
        }
    }

    companion object {
        /**
         * This method sets default builder values and will return new Builder
         * instance.
         * @return [Builder] new Builder Instance.
         */
        @JvmStatic
        fun builder(): Builder {
            // These assignments repeat the constructor defaults, so the result equals Builder();
            // method is left at its default null as well.
            return Builder().apply {
                schedulerCleaningMode = null
                mapId = null
                areaIds = null
                pumpVolume = null
                cleaningParameterSet = null
            }
        }
    }
}
