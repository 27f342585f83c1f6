package com.zensavo.modconfiguration.api.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/*
* Specific fields of the DCP configuration, kept as a raw JSON string
*/
open class DcpSpecificField : RealmObject() {

    /**
     * Raw JSON text, parsed back into a JSON object only when mapped to the shared model.
     */
    @SerializedName("value")
    lateinit var value: String

}
