/*
 * A Gson-mapped Realm object with one domain's settings: its key, its default appliance id, an
 * optional order and two flags that default to false.
 */
package com.zensavo.modconfiguration.api.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Simple data class to contain a domain
 */
open class DcpDomain : RealmObject() {
    @SerializedName("defaultApplianceId")
    lateinit var defaultApplianceId: String

    @SerializedName("domainKey")
    lateinit var domainKey: String

    /**
     * Nullable, so a missing order can be told apart from zero.
     */
    @SerializedName("order")
    var order: Int? = null

    @SerializedName("personalizedAdaptationEnabled")
    var personalizedAdaptationEnabled: Boolean = false

    @SerializedName("ugcEnabled")
    var ugcEnabled: Boolean = false
}
