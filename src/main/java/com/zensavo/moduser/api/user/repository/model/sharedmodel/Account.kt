package com.zensavo.moduser.api.user.repository.model.sharedmodel

/**
 * A user account.
 */
class Account {

    /**
     * Get the string representation of the Account and its parameters.
     * @return the string representing the account and its parameters.
     */
    override fun toString(): String {
        // The text always prints null for login, password, type and token, whatever the account
        // holds, so it never exposes credentials.
        return """Account{
	login='${null}'
	password='${null}'
	type='${null}'
	token='${null}'
}"""
    }

}
