package com.zensavo.modapplianceselection.api.data.remote.kitchenware.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.util.Objects

/**
 * Describes the compatibilities for a Kitchenware and a specific applianceGroup
 */
@Suppress("EqualsOrHashCode")
open class KitchenwareCompatibility : RealmObject() {

    /**
     * applianceGroupId to which this kitchenware is compatible with
     */
    @SerializedName(APPLIANCEGROUP)
    var applianceGroup: String? = null

    /**
     * specify if the kitchenware is included in its compatible applianceGroup box
     */
    @SerializedName(TYPE)
    var type: String? = null

    /**
     * Compatibilities compare by value, which lets the list comparison in KitchenwareAvailability
     * match copies that were built on their own.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as KitchenwareCompatibility?

        return applianceGroup == that!!.applianceGroup && type == that.type
    }

    /**
     * Kept in step with equals: both use applianceGroup and type, and either may be null.
     */
    override fun hashCode(): Int {
        return Objects.hash(applianceGroup, type)
    }

    companion object {

        /**
         * Used as the JSON field names, so they must match the backend payload exactly.
         */
        const val APPLIANCEGROUP = "applianceGroup"
        const val TYPE = "type"
    }
}
