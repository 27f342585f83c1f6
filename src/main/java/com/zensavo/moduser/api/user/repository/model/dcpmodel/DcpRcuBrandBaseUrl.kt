/*
 * Stores one brand base URL as a Realm object, read from the JSON key brandRcuBaseUrl.
 */
package com.zensavo.moduser.api.user.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DcpRcuBrandBaseUrl : RealmModel {

    /**
     * This field is also the Realm primary key, so no two stored objects can share the same URL.
     */
    @SerializedName(FIELD_RCU_BRAND_BASE_URL)
    @PrimaryKey
    var rcuBrandBaseUrl: String? = null

    companion object {
        private const val FIELD_RCU_BRAND_BASE_URL = "brandRcuBaseUrl"
    }
}
