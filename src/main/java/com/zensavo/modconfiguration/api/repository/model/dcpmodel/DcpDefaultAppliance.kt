/*
 * A Gson-mapped Realm object for a default appliance: an appliance id, its optional capacity and
 * its domain. All fields are nullable, so absent fields stay null.
 */
package com.zensavo.modconfiguration.api.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Simple data class to contain a default appliance
 */
open class DcpDefaultAppliance : RealmObject() {
    @SerializedName("applianceId")
    var applianceId: String? = null

    @SerializedName("capacity")
    var capacity: DcpCapacity? = null

    @SerializedName("domain")
    var domain: String? = null
}
