package com.zensavo.moduser.ui.information.model

/**
 * Representation of the user data for the edit information view form
 */
data class RcuFormUserData(
        val firstName: String?,
        val lastName: String?,
        val guestCount: Int?,
        val gender: String?,
        val nickname: String?,
        val birthdate: String?
) {
    /**
     * Empty companion, a place for extension functions on the type.
     */
    companion object
}
