package com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model

/**
 * Class used to model the information that Tuya associates to each room.
 *
 * @property roomName              Name set for this room.
 * @property roomTypeId            Type of room indicated in this room.
 * @property roomId                Tuya identifier assigned to this room.
 * @property cleaningSequence      Cleaning sequence indicated in this room. By default, same as roomId.
 * @property cleaningTimes         Number of times to be cleaned for vacuum. 0 to be programmed for another day.
 * @property moppingTimes          Number of times to mop for vacuum. 0 to be programmed for another day.
 * @property colorSerialNumber     Room color index number. Expressed in decimal.
 * @property isCleaningProhibited  If the room will be excluded from the cleaning list.
 * @property isMoppingProhibited   If the room will not be mopped.
 * @property vacuumPower           Vacuum suction mode.
 * @property mopHumidificationLevel    Mop humidification level mode. 0: Closed. 1: Slight. 2: Medium. 3: High.
 * @property moppingYShaped        Whether the mopping pattern will be Y-Shaped [MoppingYShaped.ON] or not.
 * @property workMode              Work mode in the room.
 */
class TuyaRoomProperties(
    val roomName: String,
    val roomTypeId: Int,
    val roomId: Int,
    val cleaningSequence: Int,
    val cleaningTimes: Int,
    val moppingTimes: Int,
    val colorSerialNumber: Int,
    val isCleaningProhibited: Boolean,
    val isMoppingProhibited: Boolean,
    val vacuumPower: VacuumPower,
    val mopHumidificationLevel: MopHumidificationLevel,
    val moppingYShaped: MoppingYShaped,
    val reservedBytes: List<*>,
    val workMode: WorkMode,
) {
    /**
     * Enum used to define the vacuum power used in each room.
     */
    enum class VacuumPower(val remoteValue: Int) {
        /**
         * The numbers are the values used on the remote side. Changing one breaks matching in
         * fromRemoteValue.
         */
        OFF(0),
        MUTE(1),
        NORMAL(2),
        STRONG(3),
        SUPER_STRONG(4),

        /**
         * Custom type used when the value is not defined.
         */
        NOT_SET(0xFF),
        ;

        companion object {
            /**
             * Returns the entry matching [remoteValue], or [NOT_SET] if none matches.
             */
            fun fromRemoteValue(remoteValue: Int): VacuumPower =
                entries.firstOrNull { it.remoteValue == remoteValue } ?: NOT_SET
        }
    }

    /**
     * Enum used to define the Mop Humidification mode.
     */
    enum class MopHumidificationLevel(val remoteValue: Int) {
        /**
         * Numbers match the documented levels: 0 is off, and 3 is the highest level.
         */
        OFF(0),
        LEVEL_1(1),
        LEVEL_2(2),
        LEVEL_3(3),

        /**
         * Custom type used when the value is not defined.
         */
        NOT_SET(0xFF),
        ;

        companion object {
            /**
             * Returns the entry matching [remoteValue], or [NOT_SET] if none matches.
             */
            fun fromRemoteValue(remoteValue: Int): MopHumidificationLevel =
                entries.firstOrNull { it.remoteValue == remoteValue } ?: NOT_SET
        }
    }

    /**
     * Enum used to define the mop Y-shaped coverage patterns for each room's settings.
     */
    enum class MoppingYShaped(val remoteValue: Int) {
        /**
         * 0xFF is kept for NOT_SET, so the remote side never uses that value as a real setting.
         */
        OFF(0),
        ON(1),

        /**
         * Custom type used when the value is not defined.
         */
        NOT_SET(0xFF),
        ;

        companion object {
            /**
             * Returns the entry matching [remoteValue], or [NOT_SET] if none matches.
             */
            fun fromRemoteValue(remoteValue: Int): MoppingYShaped =
                entries.firstOrNull { it.remoteValue == remoteValue } ?: NOT_SET
        }
    }

    /**
     * Has no NOT_SET and no fromRemoteValue, unlike the other enums, so an unknown remote number
     * has no fallback entry here.
     */
    enum class WorkMode(val remoteValue: Int) {
        SWEEP_AND_MOP(0),
        SWEEP_ONLY(1),
        MOP_ONLY(2),
        SWEEP_THEN_MOP(3),
        ;

        companion object
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TuyaRoomProperties

        if (roomName != other.roomName) return false
        if (roomTypeId != other.roomTypeId) return false
        if (roomId != other.roomId) return false
        if (cleaningSequence != other.cleaningSequence) return false
        if (cleaningTimes != other.cleaningTimes) return false
        if (moppingTimes != other.moppingTimes) return false
        if (colorSerialNumber != other.colorSerialNumber) return false
        if (isCleaningProhibited != other.isCleaningProhibited) return false
        if (isMoppingProhibited != other.isMoppingProhibited) return false
        if (vacuumPower != other.vacuumPower) return false
        if (mopHumidificationLevel != other.mopHumidificationLevel) return false
        if (moppingYShaped != other.moppingYShaped) return false
        // Compared with List equality, so the contents are compared element by element and their
        // order matters.
        if (reservedBytes != other.reservedBytes) return false
        if (workMode != other.workMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = roomName.hashCode()
        // Int fields are added directly because an Int's hash is its own value. Overflow just
        // wraps, which is allowed for a hash.
        result = 31 * result + roomTypeId
        result = 31 * result + roomId
        result = 31 * result + cleaningSequence
        result = 31 * result + cleaningTimes
        result = 31 * result + moppingTimes
        result = 31 * result + colorSerialNumber
        result = 31 * result + isCleaningProhibited.hashCode()
        result = 31 * result + isMoppingProhibited.hashCode()
        result = 31 * result + vacuumPower.hashCode()
        result = 31 * result + mopHumidificationLevel.hashCode()
        result = 31 * result + moppingYShaped.hashCode()
        // Goes through List.hashCode, so equal lists, as equals compares them, give the same hash.
        result = 31 * result + reservedBytes.hashCode()
        result = 31 * result + workMode.hashCode()
        return result
    }

    override fun toString(): String = "TuyaRoomProperties(" +
        "roomName=$roomName, roomTypeId=$roomTypeId, roomId=$roomId, " +
        "cleaningSequence=$cleaningSequence, cleaningTimes=$cleaningTimes, " +
        "moppingTimes=$moppingTimes, colorSerialNumber=$colorSerialNumber, " +
        "isCleaningProhibited=$isCleaningProhibited, isMoppingProhibited=$isMoppingProhibited, " +
        "vacuumPower=$vacuumPower, mopHumidificationLevel=$mopHumidificationLevel, " +
        "moppingYShaped=$moppingYShaped, reservedBytes=$reservedBytes, " +
        "workMode=$workMode" +
        ")"
}
