/*
 * Realm-stored preference identified by its DcpCoupleId or, when that is absent, by its key. It
 * holds a list of parameters and an order value. Parameters can be looked up by key ignoring case,
 * and toString joins them with semicolons.
 */
package com.zensavo.moduser.api.user.repository.model.dcpmodel

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.RealmClass

/**
 * DCP Preference object.
 */
@RealmClass
open class DcpPreference : RealmModel {

    var key: String? = null

    var identifier: DcpCoupleId? = null

    var appliance: String? = null

    var parameters: RealmList<DcpPreferenceParameter> = RealmList()

    /**
     * Defaults to -1 until an order is assigned.
     */
    var order: Int = -1

    constructor() {
    }

    constructor(key: String) {
        this.key = key
    }

    constructor(key: String, parameters: RealmList<DcpPreferenceParameter>) {
        this.key = key
        this.parameters = parameters
    }

    /**
     * Returns the first parameter whose key matches ignoring case, so "Temp" finds "temp". Returns
     * null when nothing matches or the list is empty.
     */
    fun getParameter(parameterKey: String): DcpPreferenceParameter? {

        for (parameter in parameters) {

            if (parameter.key.equals(parameterKey, ignoreCase = true)) {
                return parameter
            }

        }

        return null

    }

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is DcpPreference) return false

        // When an identifier is set, only the identifiers are compared and the keys are ignored.
        if (identifier != null) {
            return identifier == other.identifier
        }

        // Without an identifier, the other preference must also lack one and have an equal
        // non-null key. When both key and identifier are null, the result is false unless both
        // sides are the same instance.
        return if (key != null) other.identifier == null && key == other.key else false

    }

    override fun hashCode(): Int {

        // Preferences that are equal by key have no identifier and all hash to 0, which keeps
        // hashCode consistent with equals.
        return if (identifier != null) {

            identifier!!.hashCode()

        } else 0

    }

    override fun toString(): String {

        val builder = StringBuilder()

        for (parameter in parameters) {

            builder.append(parameter.toString())

            // Comparing each element by identity with the last one leaves out the separator after
            // the final parameter. An empty list never reaches last().
            if (parameter !== parameters.last()) {
                builder.append("; ")
            }

        }

        return "Preference{" +
            "key='" + key + '\''.toString() +
            ", parameters=[" + builder + ']'.toString() +
            ", order=" + order +
            '}'.toString()

    }

}
