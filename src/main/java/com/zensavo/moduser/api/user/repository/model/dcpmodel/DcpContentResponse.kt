/*
 * Gson-mapped response holding a meta block and a list of objects. Keys missing from the JSON
 * leave these values null.
 */
package com.zensavo.moduser.api.user.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName

data class DcpContentResponse(

    @field:SerializedName("meta")
    val meta: Meta? = null,

    @field:SerializedName("objects")
    val objects: List<ObjectsItem?>? = null
)
