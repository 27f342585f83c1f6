package com.zensavo.moduser.api.user.repository.model.sharedmodel

/**
 * An account of an external login provider.
 */
data class ExternalAccount (
        /**
         * The login of the account.
         */
        val login: String,

        /**
         * The password of the account.
         */
        val password: String,

        /**
         * The type of the Account.
         */
        val type: String
)
