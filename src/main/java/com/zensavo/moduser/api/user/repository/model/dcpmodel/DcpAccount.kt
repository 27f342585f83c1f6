/*
 * Realm-stored account holding a login, password, type and token, with a multi-line toString.
 */
package com.zensavo.moduser.api.user.repository.model.dcpmodel

import io.realm.RealmModel
import io.realm.annotations.RealmClass

/**
 * Handler for Account
 */
@RealmClass
open class DcpAccount : RealmModel {

    var login: String? = null
    var password: String? = null
    var type: String? = null

    /**
     * Neither constructor sets the token, so it stays null until it is assigned.
     */
    var token: String? = null

    /**
     * This no-argument constructor lets Realm create instances itself.
     */
    constructor() {
    }

    constructor(login: String, password: String, type: String) {
        this.login = login
        this.password = password
        this.type = type
    }

    override fun toString(): String {
        return "Account{\n" +
            "\tlogin='" + login + '\'' +
            "\n\tpassword='" + password + '\'' +
            "\n\ttype='" + type + '\'' +
            "\n\ttoken='" + token + '\'' +
            "\n}"
    }
}
