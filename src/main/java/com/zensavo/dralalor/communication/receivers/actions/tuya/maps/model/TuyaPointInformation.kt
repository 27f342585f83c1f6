package com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model

/**
 * Class used to model room ID and wall or floor classification of a map point from Tuya.
 *
 * @property roomId                    Tuya identifier associated to the room.
 * @property type Whether it is a wall or a floor, and the kind of floor associated to the type.
 */
class TuyaPointInformation(
    val roomId: Int,
    val type: TuyaMapPointType
) {
    /**
     * This class represents the information that Tuya holds with every point of the map:
     * the room identifier and if it is a wall, a floor or another nature.
     */

    override fun equals(other: Any?): Boolean {
        // Plain value equality over room and type. For Floor, the type also holds its own roomId,
        // which is compared here too.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TuyaPointInformation

        if (roomId != other.roomId) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = roomId.hashCode()
        // Combines the same two fields as equals, so equal instances always get the same hash.
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String = "TuyaPointInformation(roomId=$roomId, type=$type)"
}
