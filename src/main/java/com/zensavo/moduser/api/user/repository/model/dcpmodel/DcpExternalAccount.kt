/*
 * Realm-stored external account whose login, password and type map to JSON keys through Gson.
 * Unlike DcpAccount, it has no token field.
 */
package com.zensavo.moduser.api.user.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName
import io.realm.RealmModel
import io.realm.annotations.RealmClass

/**
 * Handler for Account
 */
@RealmClass
open class DcpExternalAccount : RealmModel {

    /**
     * The field: target puts the annotation on the backing field, which is where Gson looks for
     * it.
     */
    @field:SerializedName(FIELD_LOGIN)
    var login: String? = null

    @field:SerializedName(FIELD_PASSWORD)
    var password: String? = null

    @field:SerializedName(FIELD_TYPE)
    var type: String? = null

    override fun toString(): String {
        return "Account{\n" +
                "\tlogin='" + login + '\'' +
                "\n\tpassword='" + password + '\'' +
                "\n\ttype='" + type + '\'' +
                "\n}"
    }

    /**
     * JSON key names for the three fields.
     */
    companion object {
        private const val FIELD_LOGIN = "login"
        private const val FIELD_PASSWORD = "password"
        private const val FIELD_TYPE = "type"
    }

}
