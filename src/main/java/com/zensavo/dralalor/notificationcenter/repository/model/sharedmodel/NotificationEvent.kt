/*
 * Models a notification-center event: an id, a Calendar date, new and processed flags, a message
 * to localize and a Category telling what kind of event it is. Category is a sealed hierarchy with
 * a private constructor, so only its nested objects and classes extend it, and each passes a fixed
 * numeric id. Every class with fields defines equals, hashCode and toString by hand over those
 * fields, giving value semantics without being a data class. The secondary constructor supplies
 * the defaults for a fresh event.
 */
package com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel

import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.voiceassistant.VoiceAssistantProductType
import java.util.Calendar

/**
 * Notification event model.
 *
 * @property eventId the event id. By default -1
 * @property date the date of the event. By default now
 * @property isNew flag indicating whether the event is new. By default true
 * @property hasBeenProcessed flag indicating whether the event has been processed. By default false
 * @property message the message to be localized containing the differents information about
 * the event.
 * @property category the event category.
 */
class NotificationEvent(
        val eventId: Int,
        val date: Calendar,
        val isNew: Boolean,
        val hasBeenProcessed: Boolean,
        val message: String,
        val category: Category
) {
    /**
     * The primary constructor declares no defaults, so the default values come from here. isNew is
     * fixed to true and hasBeenProcessed to false. eventId falls back to -1, and date falls back
     * to Calendar.getInstance(), which is evaluated anew on each call.
     */
    constructor(
            eventId: Int = -1,
            date: Calendar = Calendar.getInstance(),
            message: String,
            category: Category
    ) : this(
            eventId,
            date,
            isNew = true,
            hasBeenProcessed = false,
            message,
            category
    )

    /**
     * Compares all six properties. date uses Calendar.equals, which checks the time and settings
     * such as the time zone, so two events built with the default date a millisecond apart are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationEvent) return false

        if (eventId != other.eventId) return false
        if (date != other.date) return false
        if (isNew != other.isNew) return false
        if (hasBeenProcessed != other.hasBeenProcessed) return false
        if (message != other.message) return false
        if (category != other.category) return false

        return true
    }

    /**
     * Starts from eventId and multiplies by 31 before adding each later field. With eventId -1,
     * the second step gives -31 plus the date hash. Boolean hashes are 1231 for true and 1237 for
     * false.
     */
    override fun hashCode(): Int {
        var result = eventId
        result = 31 * result + date.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + hasBeenProcessed.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + category.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationEvent(id=$eventId, date=$date, isNew=$isNew, hasBeenProcessed=$hasBeenProcessed, message=$message, category=$category)"
    }


    /**
     * Enumerates the different event categories
     * @property id the unique id of the [Category]
     */
    sealed class Category private constructor(val id: Int) {

        /**
         * Unspecified category, used in place of null
         */
        data object Unknown : Category(-1)

        /**
         * Welcome category
         */
        data object Welcome : Category(0)

        /**
         * Upgrade category
         */
        data object Upgrade : Category(1)

        /**
         * Theme category
         */
        data object Theme : Category(2)


        /**
         * Every instance carries id 3. Equality looks at all six fields, never at the id.
         */
        class SmartNotification(val robotUniqueId: String, val roomIds: List<Int>, val mapId: Long,
                val type: SmartNotificationType, val timestamp: Long, val daysOfWeek: List<Int>) : Category(3) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SmartNotification) return false

                if (robotUniqueId != other.robotUniqueId) return false
                if (roomIds != other.roomIds) return false
                if (mapId != other.mapId) return false
                if (type != other.type) return false
                if (timestamp != other.timestamp) return false
                if (daysOfWeek != other.daysOfWeek) return false

                return true
            }

            /**
             * mapId and timestamp are Long values, hashed as the xor of their upper and lower 32
             * bits; for example, 5L hashes to 5.
             */
            override fun hashCode(): Int {
                var result = robotUniqueId.hashCode()
                result = 31 * result + roomIds.hashCode()
                result = 31 * result + mapId.hashCode()
                result = 31 * result + type.hashCode()
                result = 31 * result + timestamp.hashCode()
                result = 31 * result + daysOfWeek.hashCode()
                return result
            }

            override fun toString(): String {
                return "SmartNotification(robotUniqueId=$robotUniqueId, roomIds=$roomIds, mapId=$mapId, type=$type, timestamp=$timestamp, daysOfWeek=$daysOfWeek)"
            }


        }

        /**
         * Category for suggested No-Go Zone
         */
        class SmartSuggestedNoGoZone(val mapId: Long, val roomIds: List<Int>) : Category(4) {
            /**
             * Only the map and the room list count. List equality is order sensitive, so rooms [1,
             * 2] and [2, 1] give unequal zones.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SmartSuggestedNoGoZone) return false

                if (roomIds != other.roomIds) return false
                if (mapId != other.mapId) return false

                return true
            }

            override fun hashCode(): Int {
                var result = roomIds.hashCode()
                result = 31 * result + mapId.hashCode()
                return result
            }

            override fun toString(): String {
                return "SmartSuggestedNoGoZone(roomIds=$roomIds, mapId=$mapId)"
            }
        }

        /**
         * Category for the AI features
         */
        data object AiFeatures : Category(6)

        /**
         * Category linked to accessory replacement
         */
        class AccessoryReplacement(val accessoryType: Maintenance.MaintenanceType) : Category(7) {
            /**
             * Every instance has id 7, and two instances are equal whenever their accessory types
             * match.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AccessoryReplacement) return false

                if (accessoryType != other.accessoryType) return false

                return true
            }

            override fun hashCode(): Int {
                return accessoryType.hashCode()
            }

            override fun toString(): String {
                return "AccessoryReplacement(accessoryType=$accessoryType)"
            }


        }

        /**
         * Singleton with id 8. As a data object it gets equals, hashCode and a toString that
         * returns its name.
         */
        data object AutoDustEmptying : Category(8)

        /**
         * Category for voice assistants
         */
        class VoiceAssistants(val voiceAssistantProductTypes: List<VoiceAssistantProductType>) : Category(5) {
            /**
             * Declared after id 8 but carries id 5. Ids come from the constructor argument, not
             * from declaration order, so reordering these classes changes no id.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is VoiceAssistants) return false

                if (voiceAssistantProductTypes != other.voiceAssistantProductTypes) return false

                return true
            }

            override fun hashCode(): Int {
                return voiceAssistantProductTypes.hashCode()
            }

            override fun toString(): String {
                return "VoiceAssistants(voiceAssistantProductTypes=$voiceAssistantProductTypes)"
            }
        }

        /**
         * Empty companion with no members. It gives a receiver so extension functions can be
         * called on the Category type name.
         */
        companion object
    }

    /**
     * Each constant holds its number in value, separate from its ordinal. UNKNOWN is -1, CLEANING
     * 10000 and SCHEDULE 10001, while the ordinals run 0, 1, 2.
     */
    enum class SmartNotificationType(val value: Int) {
        UNKNOWN(-1), CLEANING(10000), SCHEDULE(10001);

        /**
         * Empty companion, present so extensions can be called on SmartNotificationType itself.
         */
        companion object
    }

    /**
     * Empty companion, present so extensions can be called on NotificationEvent itself.
     */
    companion object
}
