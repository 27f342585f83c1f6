/*
 * A Gson-mapped Realm object holding a quantity and its unit, both kept as strings that default to
 * empty.
 */
package com.zensavo.modconfiguration.api.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Simple data class to contain capacity
 */
open class DcpCapacity : RealmObject() {
    @SerializedName("quantity")
    var quantity: String = ""

    @SerializedName("unit")
    var unit: String = ""
}
