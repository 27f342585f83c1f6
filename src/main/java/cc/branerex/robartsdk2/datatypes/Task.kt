package cc.branerex.robartsdk2.datatypes

import cc.branerex.robartsdk2.datatypes.shapes.BaseShape

import kotlinx.parcelize.Parcelize

/**
 * Representation of a Task for cleaning
 *
 * @property mode `(optional)` Specifies which mode to use.
 * @property strategyMode `(optional)` Specifies which strategy mode to use.
 * @property parameter `(optional)` Specifies the area that should be cleaned
 * @property method `(optional)` Specifies the cleaning method
 * @property pumpVolume `(optional)` Specifies the pump volume that should be used for the task
 * @property mapId `(optional)` Specifies the map id on which the new task will be performed
 * @property areaIds `(optional)` Specifies the list of areas that shall be used for cleaning
 * @property cleaningParameterSet Defines the character of the task
 */
@Parcelize
data class Task internal constructor(
        val mode: CleaningMode?,
        val strategyMode: StrategyMode?,
        val parameter: BaseShape<*>?,
        val method: CleaningMethod?,
        val pumpVolume: PumpVolumeSetting?,
        val mapId: Int?,
        val areaIds: List<Int>?,
        val cleaningParameterSet: CleaningParameterSet
) : BaseTask<Task.Builder>() {

    /**
     * Mirrors the constructor, but every field starts null here, including the parameter set the
     * constructor requires.
     */
    @Deprecated("Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        var mode: CleaningMode? = null,
        var strategyMode: StrategyMode? = null,
        private var parameter: BaseShape<*>? = null,
        private var method: CleaningMethod? = null,
        private var pumpVolume: PumpVolumeSetting? = null,
        private var mapId: Int? = null,
        private var areaIds: List<Int>? = null,
        private var cleaningParameterSet: CleaningParameterSet? = null
    ) : BaseTaskBuilder<Task, Builder>() {

        /**
         * Specifies the list of areas that shall be used for cleaning
         */
        @Suppress("unused")
        fun setAreaIds(areaIds: List<Int>?) {
            // A null list leaves the area selection unset rather than meaning an empty selection.
            this.areaIds = areaIds
        }

        /**
         * Defines the character of the task
         */
        @Suppress("unused")
        fun setCleaningParameterSet(cleaningParameterSet: CleaningParameterSet?) {
            // May be set to null here even though the constructor takes a non-null value.
            this.cleaningParameterSet = cleaningParameterSet
        }

        /**
         * Specifies the map id on which the new task will be performed.
         */
        fun setMapId(mapId: Int?) {
            // Null leaves the map unspecified for the new task.
            this.mapId = mapId
        }

        fun build(): Task = Task(mode, strategyMode, parameter, method, pumpVolume, mapId, areaIds,
            cleaningParameterSet ?: CleaningParameterSet.DEFAULT)
    }

    /**
     * None of the parcelled fields hold file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object
}
