package com.zensavo.moduser.api.user.repository.model.sharedmodel

/**
 * The gender of a user
 */
enum class Gender {
    /**
     * male
     */
    MALE,

    /**
     * female
     */
    FEMALE,

    /**
     * undefined
     */
    UNDEFINED
}
