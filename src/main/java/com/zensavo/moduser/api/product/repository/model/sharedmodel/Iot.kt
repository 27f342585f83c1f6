/*
 * Describes a product's IoT link through a functional id, a thing type and a source platform.
 * Equality and hashing use all three of these fields.
 */
package com.zensavo.moduser.api.product.repository.model.sharedmodel

class Iot(var functionalId: String? = null,
               var source: Source? = null){
    /**
     * When a value is added here, sourceToString in the product mapper needs a matching branch.
     */
    enum class Source {
        TUYA,
        BRANEREX,
        SEB,
        UNKNOWN
    }

    /**
     * Settable only after construction, yet it still takes part in equals and hashCode.
     */
    var thingType: String? = null

    /**
     * Two instances are equal when functionalId, thingType and source all match, with two nulls
     * counting as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Iot) return false

        if (functionalId != other.functionalId) return false
        if (thingType != other.thingType) return false
        if (source != other.source) return false

        return true
    }

    /**
     * Uses the same three fields as equals, and a null field contributes 0, so equal objects
     * always hash the same.
     */
    override fun hashCode(): Int {
        var result = functionalId?.hashCode() ?: 0
        result = 31 * result + (thingType?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Iot(functionalId=$functionalId, thingType=$thingType, source=$source)"
    }
}
