package com.zensavo.moduser.api.user.repository.model.sharedmodel

/**
 * Represent the effective preference value of the user
 *
 * @property key the key of the preference value
 * @property numericValue is the value of the content if there is some numeric data
 * @property stringValue is the value of the content if there is some string data
 * @property extraDataValue is the second string value of the object
 *                          in some case it can be null
 */
class PreferenceParameter {

    /**
     * Add to the preference system the ID to identify it accross different source system
     */
    var coupleId: CoupleId? = null
    var key: String? = null
    var numericValue: Double? = null
    var stringValue: String? = null
    var extraDataValue: String? = null


    /**
     * Same rule as Preference: the coupleId decides equality when it is set. Otherwise a non-null
     * key must match one without a coupleId, and a null key never matches another object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreferenceParameter) return false
        if (coupleId != null) {
            return coupleId == other.coupleId
        }
        return other.coupleId == null && key != null && key == other.key
    }

    /**
     * This is 0 when there is no coupleId, so key-only matches still share a bucket.
     */
    override fun hashCode(): Int {
        return coupleId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PreferenceParameter{" +
                "key='" + key + '\''.toString() +
                ", numericValue=" + numericValue +
                ", stringValue='" + stringValue + '\''.toString() +
                ", extraDataValue='" + extraDataValue + '\''.toString() +
                '}'.toString()
    }
}
