/*
 * Realm-stored identifier made of a source system and a functional id, compared and hashed on both
 * values together.
 */
package com.zensavo.moduser.api.user.repository.model.dcpmodel

import io.realm.RealmModel
import io.realm.annotations.RealmClass

/**
 * DCP Identifier object.
 */
@RealmClass
open class DcpCoupleId : RealmModel {

    var functionalId: String? = null
    var sourceSystem: String? = null

    constructor() {
    }

    /**
     * The arguments take the source system first and the functional id second, the reverse of the
     * field order above.
     */
    constructor(sourceSystem: String, functionalId: String) {
        this.sourceSystem = sourceSystem
        this.functionalId = functionalId
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is DcpCoupleId) return false

        // Null fields count as equal to null, so two identifiers with neither value set are equal.
        if (functionalId != other.functionalId) return false
        return sourceSystem == other.sourceSystem

    }

    override fun hashCode(): Int {

        // The hash is 31 * hash(functionalId) + hash(sourceSystem), with null counting as 0. Equal
        // identifiers therefore hash alike, and an identifier with both fields null hashes to 0.
        var result = if (functionalId != null) functionalId!!.hashCode() else 0
        result = 31 * result + if (sourceSystem != null) sourceSystem!!.hashCode() else 0
        return result

    }

    override fun toString(): String {

        return "CoupleID{\n" +
            "\tdcpSourceSystem='" + sourceSystem + '\'' +
            "\n\tfunctionalId='" + functionalId + '\'' +
            "\n}"

    }

}
