package com.zensavo.dralalor.notificationcenter.repository.model.remotemodel

import com.google.gson.annotations.SerializedName

/**
 * Information needed to localize the notification body
 */
class RemoteSmartNotificationHeader {

    /**
     * Localization key for the notification body
     */
    @SerializedName("body_loc_key")
    var bodyLocalizationKey: String? = null
        private set

    /**
     * List of string param to bind the notification body localization key.
     */
    @SerializedName("body_loc_args")
    var bodyLocalizationArgs: List<String>? = null
        private set

    /**
     * Argument order matters: the same args in another order make a different header.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteSmartNotificationHeader) return false

        if (bodyLocalizationKey != other.bodyLocalizationKey) return false
        if (bodyLocalizationArgs != other.bodyLocalizationArgs) return false

        return true
    }

    /**
     * Kept consistent with equals: a null key or null args list hashes as 0.
     */
    override fun hashCode(): Int {
        var result = bodyLocalizationKey?.hashCode() ?: 0
        result = 31 * result + (bodyLocalizationArgs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RemoteSmartNotificationHeader(bodyLocalizationKey=$bodyLocalizationKey, bodyLocalizationArgs=$bodyLocalizationArgs)"
    }


}
