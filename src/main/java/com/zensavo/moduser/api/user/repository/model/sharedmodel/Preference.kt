package com.zensavo.moduser.api.user.repository.model.sharedmodel

/**
 * Represent high level transmission object for preferences : groups all parameter into a named object
 *
 * @property key the key of the preference object
 * @property parameters is a list of [PreferenceParameter]
 * @property order if a list of preference need to be ordered, the order is defined by this field
 */
class Preference {


    /**
     * Add to the preference system the ID to identify it accross different source system
     */
    var coupleId: CoupleId? = null
    var key: String? = null
    var parameters = emptyList<PreferenceParameter>()
    var order: Int = 0 // Will contains the order if a list of preference need to be ordered

    /**
     * Identity is the coupleId when one is set, and then key is ignored. Without a coupleId, two
     * preferences match only on a non-null equal key, so two keyless preferences are never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Preference) return false
        if (coupleId != null) {
            return coupleId == other.coupleId
        }
        return other.coupleId == null && key != null && key == other.key
    }

    /**
     * Without a coupleId this returns 0, so preferences matched by key alone still share a hash
     * bucket.
     */
    override fun hashCode(): Int {
        return if (coupleId != null) {
            coupleId!!.hashCode()
        } else 0
    }

    /**
     * Each parameter is followed by "; ", so two parameters give "[a; b; ]".
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        for (param in parameters) {
            stringBuilder.append(param.toString()).append("; ")
        }
        return "Preference{" +
                "key='" + key + '\''.toString() +
                ", parameters=[" + stringBuilder.toString() +
                "], order="+ order +
                '}'.toString()
    }
}
