/*
 * Describes one appliance the user owns, with its ids, optional capacity and nickname. Its
 * equality and hashing are written by hand over all five properties, including `kitchenwareKeys`,
 * which is set in the class body and not in the constructor.
 */
package com.zensavo.modapplianceselection.api.gateway

class OwnedApplianceRemote(
        val applianceId: String,
        val productId: String,
        val selectedCapacity: OwnedApplianceCapacity?,
        val nickname: String?
) {

    /**
     * The value is always an immutable empty list, so it never makes two instances unequal.
     */
    val kitchenwareKeys = listOf<String>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OwnedApplianceRemote) return false

        if (applianceId != other.applianceId) return false
        if (productId != other.productId) return false
        if (selectedCapacity != other.selectedCapacity) return false
        if (nickname != other.nickname) return false
        if (kitchenwareKeys != other.kitchenwareKeys) return false

        return true
    }

    /**
     * Each field hash is folded in with a multiplier of 31, and a null field adds 0. This keeps
     * the hash consistent with `equals`.
     */
    override fun hashCode(): Int {
        var result = applianceId.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + (selectedCapacity?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + kitchenwareKeys.hashCode()
        return result
    }

    override fun toString(): String {
        return "OwnedApplianceRemote(applianceId=$applianceId, productId=$productId, selectedCapacity=$selectedCapacity, nickname=$nickname, kitchenwareKeys=$kitchenwareKeys)"
    }
}
