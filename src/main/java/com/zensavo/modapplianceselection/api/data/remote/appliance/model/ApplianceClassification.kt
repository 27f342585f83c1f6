/*
 * A classification of an appliance that Gson reads from JSON and Realm stores. Its id and typeId
 * fulfil ApplianceClassificationModel. Appliance.containsClassification matches against id.
 */
package com.zensavo.modapplianceselection.api.data.remote.appliance.model

import com.google.gson.annotations.SerializedName
import com.zensavo.modcore.model.appliance.ApplianceClassificationModel
import io.realm.RealmObject

open class ApplianceClassification : RealmObject(), ApplianceClassificationModel {

    @SerializedName(ID)
    override var id: String = ""

    @SerializedName(NAME)
    open var name: String = ""

    @SerializedName(TYPE_ID)
    override var typeId: String = ""

    @SerializedName(TYPE)
    var type: String? = null

    @SerializedName(RESOURCE_URI)
    var resourceUri: String? = null

    /**
     * Each technicalName is the same text as its constant's name.
     */
    enum class TypeId(val technicalName : String) {
        COMMAND("COMMAND"),

        FEATURE("FEATURE"),

        MAINTENANCE_IOT("MAINTENANCE_IOT"),

        MAINTENANCE_LOCAL("MAINTENANCE_LOCAL"),

        METHOD("METHOD"),

        LIGHT("LIGHT"),

        PAIRING("PAIRING"),

        POWER("POWER"),

        SHAPE("SHAPE"),

        MARKETING_DESCRIPTION("MARKETING_DESCRIPTION")
    }

    companion object {
        const val ID = "id"
        const val NAME = "name"
        const val TYPE_ID = "typeId"
        const val TYPE = "type"
        /**
         * This key is snake case, unlike the "resourceUri" key used by Appliance.
         */
        const val RESOURCE_URI = "resource_uri"
    }
}
