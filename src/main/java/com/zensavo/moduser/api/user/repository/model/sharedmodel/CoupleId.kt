package com.zensavo.moduser.api.user.repository.model.sharedmodel

/**
 * The ID of a preference across source systems.
 */
data class CoupleId (
        /**
         * The source system of the preference
         */
        val sourceSystem: String,

        /**
         * The functional preference ID on source system
         */
        val functionalId: String
)
