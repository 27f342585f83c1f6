/*
 * A stateless profile whose toString prints fixed null fields.
 */
package com.zensavo.moduser.api.user.repository.model.sharedmodel

class ProfileFromOpenIdToken {

    override fun toString(): String {
        return "ProfileFromOpenIdToken(id=null, lastName=null, firstName=null, email=null, nickname=null)"
    }

    /**
     * Any two instances are equal, which is why hashCode returns the same constant 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileFromOpenIdToken) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }
}
