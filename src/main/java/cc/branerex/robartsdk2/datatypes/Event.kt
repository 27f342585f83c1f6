package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable

import java.util.Calendar
import java.util.GregorianCalendar

import kotlinx.parcelize.Parcelize

/**
 * EventObject
 * @property eventType original event type as sent by the device
 * @property id the id of the event
 * @property eventPhase is the event active or passive
 * @property timestamp time when the event occurred
 * @property mapId the id of the map, on which the event occurred
 * @property areaId the id of the area, in which the event occurred
 * @property hierarchy the hierarchy of the area
 * @property sourceId id of the source that caused the event
 * @property sourceType type of the source that caused the event
 * @property info detailed information about the specific event
 */
@Parcelize
class Event(
    val eventType: EventType?,
    val id: Int?,
    val eventPhase: EventPhase?,
    val timestamp: Calendar?,
    val mapId: Int?,
    val areaId: Int?,
    val hierarchy: Int?,
    val sourceId: Int?,
    val sourceType: SourceType?,
    val info: EventInfo?
) : Comparable<Event>, Parcelable {

    /**
     * @suppress
     */
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "Builder pattern is deprecated, please use the kotlin data class directly"
    )
    /**
     * The timestamp here must be a GregorianCalendar, while Event itself accepts any Calendar;
     * build() passes it through without copying.
     */
    data class Builder(
        val eventType: EventType? = null,
        val id: Int? = null,
        val eventPhase: EventPhase? = null,
        val timestamp: GregorianCalendar? = null,
        val mapId: Int? = null,
        val areaId: Int? = null,
        val hierarchy: Int? = null,
        val sourceId: Int? = null,
        val sourceType: SourceType? = null,
        val info: EventInfo? = null
    ) {
        /**
         * @suppress
         */
        fun id(id: Int) = copy(id = id)

        fun hierarchy(hierarchy: Int) = copy(hierarchy = hierarchy)

        fun sourceId(sourceId: Int) = copy(sourceId = sourceId)

        fun sourceType(sourceType: SourceType) = copy(sourceType = sourceType)

        fun eventType(eventType: EventType) = copy(eventType = eventType)

        /** Takes the calendar of Calendar.getInstance(), a GregorianCalendar. */
        fun timestamp(timestamp: Calendar) = copy(timestamp = timestamp as GregorianCalendar)

        fun build(): Event = Event(
            eventType,
            id,
            eventPhase,
            timestamp,
            mapId,
            areaId,
            hierarchy,
            sourceId,
            sourceType,
            info
        )
    }

    /**
     * Compares two events for their chronological order and id
     */
    override fun compareTo(other: Event): Int {
        // Ordering is by timestamp, then id, then eventType.typeId. At each step a null value
        // sorts before a non-null one.
        when {
            this.timestamp == null && other.timestamp != null -> {
                return -1
            }

            // Two events with null timestamps fall through to the id comparison.
            this.timestamp != null && other.timestamp == null -> {
                return 1
            }

            this.timestamp != null && other.timestamp != null && this.timestamp.before(
                other.timestamp
            ) -> {
                return -1
            }

            this.timestamp != null && other.timestamp != null && this.timestamp.after(
                other.timestamp
            ) -> {
                return 1
            }

            // Reached only when both timestamps are null or equal in time.
            this.id == null && other.id != null -> {
                return -1
            }

            // As with timestamps, two null ids fall through to the eventType comparison.
            this.id != null && other.id == null -> {
                return 1
            }

            this.id != null && other.id != null && this.id < other.id -> {
                return -1
            }

            this.id != null && other.id != null && this.id > other.id -> {
                return 1
            }

            // When both eventTypes are null the events are equal in order.
            other.eventType == null -> {
                return if (this.eventType == null) 0 else 1
            }

            this.eventType == null && other.eventType != null -> {
                return -1
            }

            // Both eventTypes are non-null here, so the !! assertions only throw if typeId itself
            // is null.
            this.eventType?.typeId!! > other.eventType?.typeId!! -> {
                return 1
            }

            this.eventType?.typeId!! < other.eventType?.typeId!! -> {
                return -1
            }

            else -> return 0
        }
    }

    /**
     * @suppress
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Event) {
            return false
        }

        // Events are equal when timestamp, id and eventType.typeId match; phase, map, area, source
        // and info are ignored.
        if ((this.timestamp == null && other.timestamp != null) || this.timestamp != null && other.timestamp == null) {
            return false
        }
        // Timestamps are compared by instant, so two Calendar objects for the same instant are
        // equal, as in compareTo.
        if (this.timestamp?.timeInMillis != other.timestamp?.timeInMillis) {
            return false
        }

        if ((this.id == null && other.id != null) || (this.id != null && other.id == null)) {
            return false
        }
        if (this.id != other.id) {
            return false
        }

        // Two null eventTypes count as equal here, as does one null eventType with a non-null one
        // whose typeId is null.
        if (this.eventType?.typeId != other.eventType?.typeId) {
            return false
        }

        return true
    }

    /**
     * Uses the same three fields as equals. Calling hashCode on a null value gives 0, so null
     * fields are allowed.
     */
    override fun hashCode(): Int {
        var result = 31 + timestamp?.timeInMillis.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + eventType?.typeId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Event(eventType=$eventType, id=$id, eventPhase=$eventPhase, timestamp=$timestamp, mapId=$mapId, areaId=$areaId, hierarchy=$hierarchy, sourceId=$sourceId, sourceType=$sourceType, info=$info)"
    }

    /**
     * @suppress
     */
    companion object {
        /**
         * @suppress
         */
        @JvmStatic
        fun builder() = Builder()

        /**
         * @suppress
         */
        fun create(
            eventType: EventType?,
            id: Int?,
            eventPhase: EventPhase?,
            timestamp: Calendar?,
            mapId: Int?,
            areaId: Int?,
            hierarchy: Int?,
            sourceId: Int?,
            sourceType: SourceType?,
            info: EventInfo
        ): Event = Event(
            eventType,
            id,
            eventPhase,
            timestamp,
            mapId,
            areaId,
            hierarchy,
            sourceId,
            sourceType,
            info
        )
    }
}
