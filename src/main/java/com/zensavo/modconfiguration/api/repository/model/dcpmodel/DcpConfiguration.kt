package com.zensavo.modconfiguration.api.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Fallback

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

/**
 * Stored configuration keyed by id; the Gson names match the stored field names.
 */
open class DcpConfiguration : RealmObject() {

    @SerializedName("apimSubscriptionKey")
    var apimSubscriptionKey: String? = null

    @SerializedName("apimUrl")
    var apimUrl: String? = null

    @SerializedName("availableDomains")
    lateinit var availableDomains: RealmList<String>

    @SerializedName("availableMarkets")
    lateinit var availableMarkets: RealmList<String>

    @SerializedName("clientId")
    lateinit var clientId: String

    /**
     * Stored as the enum's string form, defaulting to the NONE value.
     */
    @SerializedName("fallback")
    var fallback: String = Fallback.NONE.toString()

    /**
     * Primary key; the data source overwrites it with the requested id on save.
     */
    @SerializedName("id")
    @PrimaryKey
    @RealmField(name = "id")
    var id: Long = 0

    @SerializedName("markets")
    lateinit var markets: RealmList<DcpMarket>

    @SerializedName("mustUpgrade")
    var mustUpgrade: Boolean = false

    @SerializedName("shouldUpgrade")
    var shouldUpgrade: Boolean = false

    @SerializedName("specificFields")
    var specificFields: DcpSpecificField? = null

    companion object {
        /**
         * Field name used in Realm queries; must match the RealmField name.
         */
        const val ID = "id"
    }
}
