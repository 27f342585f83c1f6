/*
 * Holds one market's compatibility list for a kitchenware. Realm stores it, and Gson fills it
 * using the JSON keys in the companion. Equality and hashing use both the market and the whole
 * compatibility list, so two entries match only when both agree.
 */
package com.zensavo.modapplianceselection.api.data.remote.kitchenware.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Objects

/**
 * Describes the availability of a Kitchenware for a specific applianceGroup
 */
@Suppress("EqualsOrHashCode")
open class KitchenwareAvailability : RealmObject(), io.realm.com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareAvailabilityRealmProxyInterface {

    /**
     * Market key of the kitchenware
     */
    @SerializedName(MARKET)
    var market: String? = null

    /**
     * Array of kitchenware compatibilities localized
     */
    @SerializedName(COMPATIBILITIES)
    var compatibilities: RealmList<KitchenwareCompatibility>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as KitchenwareAvailability?

        return market == that!!.market && compatibilities == that.compatibilities
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects always get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        return Objects.hash(market, compatibilities)
    }

    override fun `realmGet$market`() = market

    override fun `realmSet$market`(value: String?) {
        market = value
    }

    override fun `realmGet$compatibilities`() = compatibilities

    override fun `realmSet$compatibilities`(value: RealmList<KitchenwareCompatibility>?) {
        compatibilities = value
    }

    companion object {

        /**
         * The SerializedName annotations above use these keys, which keeps each JSON key and its
         * field mapping in one place.
         */
        const val MARKET = "market"
        const val COMPATIBILITIES = "compatibilities"
    }
}
