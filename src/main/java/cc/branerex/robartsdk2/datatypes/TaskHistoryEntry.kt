/*
 * Holds one past cleaning task as an immutable, Parcelable record that can be passed between
 * Android components. Its equality and hash are hand-written over a chosen subset of fields, so
 * two entries can compare equal while differing in the excluded ones. A deprecated nested Builder
 * stores the same fields as private mutable properties and plugs into the BaseReportable builder
 * contract through its raw-response setter.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import cc.branerex.robartsdk2.internal.data.CleaningStrategy

import java.util.Calendar
import java.util.GregorianCalendar

import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskHistoryEntry(
    val id: Int?,
    val taskType: TaskType?,
    val strategy: CleaningStrategy?,
    val method: CleaningMethod?,
    val pumpVolume: PumpVolumeSetting?,
    val cleaningParameterSet: CleaningParameterSet?,
    val mapId: Int?,
    val areaIds: List<Int>?,
    val source: SourceType?,
    val sourceId: Int?,
    val startTime: Calendar?,
    val endTime: Calendar?,
    val state: TaskState?,
    val area: Float?,
    val continuable: Boolean?,
    val eventHistory: ArrayList<EventHistoryEntry>?,
    val areaHistory: ArrayList<AreaHistoryEntry>?,
    @Transient override val rawResponse: String?
) : BaseReportable(), Parcelable {

    // method, pumpVolume and rawResponse are not part of equality
    override fun equals(other: Any?): Boolean {
        // A null argument yields a null class here, so it falls through to false without a
        // separate null check.
        if (javaClass != other?.javaClass) return false
        // The class check above makes this cast safe.
        other as TaskHistoryEntry
        // Calendar equality compares the zone and settings as well as the instant, so equal start
        // times in different time zones make entries unequal.
        return id == other.id &&
            taskType == other.taskType &&
            strategy == other.strategy &&
            cleaningParameterSet == other.cleaningParameterSet &&
            mapId == other.mapId &&
            areaIds == other.areaIds &&
            source == other.source &&
            sourceId == other.sourceId &&
            startTime == other.startTime &&
            endTime == other.endTime &&
            state == other.state &&
            area == other.area &&
            continuable == other.continuable &&
            areaHistory == other.areaHistory &&
            eventHistory == other.eventHistory
    }

    /**
     * Mixes exactly the fields that equals compares, so equal entries always hash alike. A null
     * field adds 0, so with id 5 the first step gives 31 * 1 + 5 = 36.
     */
    override fun hashCode(): Int {
        var result = 1
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (taskType?.hashCode() ?: 0)
        result = 31 * result + (strategy?.hashCode() ?: 0)
        result = 31 * result + (cleaningParameterSet?.hashCode() ?: 0)
        result = 31 * result + (mapId?.hashCode() ?: 0)
        result = 31 * result + (areaIds?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (sourceId?.hashCode() ?: 0)
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (area?.hashCode() ?: 0)
        result = 31 * result + (continuable?.hashCode() ?: 0)
        result = 31 * result + (areaHistory?.hashCode() ?: 0)
        result = 31 * result + (eventHistory?.hashCode() ?: 0)
        return result
    }

    /**
     * The empty companion makes TaskHistoryEntry.Companion available as a receiver.
     */
    companion object {}
    /**
     * The builder's start and end times are GregorianCalendar, narrower than the entry's Calendar
     * fields.
     */
    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    data class Builder(
        private var id: Int? = null,
        private var taskType: TaskType? = null,
        private var strategy: CleaningStrategy? = null,
        private var method: CleaningMethod? = null,
        private var pumpVolume: PumpVolumeSetting? = null,
        private var cleaningParameterSet: CleaningParameterSet? = null,
        private var mapId: Int? = null,
        private var areaIds: List<Int>? = null,
        private var source: SourceType? = null,
        private var sourceId: Int? = null,
        private var startTime: GregorianCalendar? = null,
        private var endTime: GregorianCalendar? = null,
        private var state: TaskState? = null,
        private var area: Float? = null,
        private var continuable: Boolean? = null,
        private var eventHistory: ArrayList<EventHistoryEntry>? = null,
        private var areaHistory: ArrayList<AreaHistoryEntry>? = null,
        private var rawResponse: String? = null
    ) : BaseReportable.BaseReportableBuilder<TaskHistoryEntry, Builder>() {

        /**
         * The base builder calls this hook to hand over the unparsed response text.
         */
        override fun setRawResponse(rawResponseString: String?) {
            rawResponse = rawResponseString
        }
    }
}
