/*
 * Holds one smart notification as Gson reads it from JSON, with each property bound to a
 * snake_case key by @SerializedName. Setters are private, so code outside the class cannot write
 * these values and they come from deserialization. userLogin and notificationTypeId cannot be read
 * from outside either; they appear only in equals, hashCode and toString. Those three methods
 * cover all eight fields, so two instances are equal exactly when every field matches.
 */
package com.zensavo.dralalor.notificationcenter.repository.model.remotemodel

import com.google.gson.annotations.SerializedName

class RemoteSmartNotification {

    @SerializedName("robot_unique_id")
    var robotUniqueId: String? = null
        private set

    @SerializedName("user_login")
    private var userLogin: String? = null

    @SerializedName("area_ids")
    var areaIds: List<Int>? = null
        private set

    @SerializedName("map_id")
    var mapId: Long? = null
        private set

    @SerializedName("days_of_week")
    var daysOfWeek: List<Int>? = null
        private set

    /**
     * This is a non-null Int, so a missing key leaves the initializer's 0, while the nullable
     * fields stay null.
     */
    @SerializedName("notification_type_id")
    private var notificationTypeId: Int = 0

    @SerializedName("smart_suggestion_type")
    var smartSuggestionType: Int = 0
        private set

    @SerializedName("timestamp")
    var timestamp: Long? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteSmartNotification) return false

        if (robotUniqueId != other.robotUniqueId) return false
        if (userLogin != other.userLogin) return false
        if (areaIds != other.areaIds) return false
        if (mapId != other.mapId) return false
        if (daysOfWeek != other.daysOfWeek) return false
        if (notificationTypeId != other.notificationTypeId) return false
        if (smartSuggestionType != other.smartSuggestionType) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, using multiplier 31. A null field adds 0, so
     * an instance with every field null and both Ints at 0 hashes to 0.
     */
    override fun hashCode(): Int {
        var result = robotUniqueId?.hashCode() ?: 0
        result = 31 * result + (userLogin?.hashCode() ?: 0)
        result = 31 * result + (areaIds?.hashCode() ?: 0)
        result = 31 * result + (mapId?.hashCode() ?: 0)
        result = 31 * result + (daysOfWeek?.hashCode() ?: 0)
        result = 31 * result + notificationTypeId
        result = 31 * result + smartSuggestionType
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RemoteSmartNotification(robotUniqueId=$robotUniqueId, userLogin=$userLogin, areaIds=$areaIds, mapId=$mapId, daysOfWeek=$daysOfWeek, notificationTypeId=$notificationTypeId, smartSuggestionType=$smartSuggestionType, timestamp=$timestamp)"
    }


}
