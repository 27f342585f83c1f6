package com.zensavo.mod.content.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * A page of remote objects, as the DCP sync services answer.
 */
class DataRoot<T : BaseObjects> {
    @SerializedName("objects")
    var objects: List<T>? = null
}
