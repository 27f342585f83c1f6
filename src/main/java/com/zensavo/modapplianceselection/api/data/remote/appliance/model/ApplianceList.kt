/*
 * Wraps one page of an appliance response: Gson maps the meta key to paging data and the objects
 * key to the appliance list.
 */
package com.zensavo.modapplianceselection.api.data.remote.appliance.model

import com.google.gson.annotations.SerializedName

data class ApplianceList(
    @field:SerializedName("meta") private val meta: ApplianceMeta,
    @field:SerializedName("objects") internal val appliances: List<Appliance>,
) {

    fun getAppliances() = appliances
}
