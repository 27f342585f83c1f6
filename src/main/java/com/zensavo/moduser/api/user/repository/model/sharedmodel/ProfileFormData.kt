package com.zensavo.moduser.api.user.repository.model.sharedmodel

/**
 * Profile data initialisation data holder
 */
data class ProfileFormData(
        val firstName: String?,
        val lastName: String?,
        val nickname: String?,
        val birthdate: String?,
        val gender: String?,
        val householdMembers: Int
)
