/*
 * Holds one configuration as both a Gson-mapped shape and a Realm object with a primary key. The
 * domain, market and market-object lists and clientId are lateinit, so reading one before Gson or
 * Realm fills it throws. The realmGet and realmSet overrides only read and write the backing
 * fields. ID names the primary-key field that the queries filter on.
 */
package com.zensavo.modconfiguration.api.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Fallback

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

open class DcpConfiguration : RealmObject(), io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpConfigurationRealmProxyInterface {

    @SerializedName("apimSubscriptionKey")
    var apimSubscriptionKey: String? = null

    @SerializedName("apimUrl")
    var apimUrl: String? = null

    @SerializedName("availableDomains")
    lateinit var availableDomains: RealmList<String>

    @SerializedName("availableMarkets")
    lateinit var availableMarkets: RealmList<String>

    /**
     * This is non-null but lateinit, so if a payload has no clientId it stays unset and reading it
     * throws.
     */
    @SerializedName("clientId")
    lateinit var clientId: String

    /**
     * Stored as the string form of a Fallback value and defaults to NONE's string.
     */
    @SerializedName("fallback")
    var fallback: String = Fallback.NONE.toString()

    /**
     * saveConfiguration overwrites this with the requested id, so an id from the JSON never
     * decides where the row is stored.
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

    /**
     * An optional nested object that stays null when the payload omits it.
     */
    @SerializedName("specificFields")
    var specificFields: DcpSpecificField? = null

    override fun `realmGet$id`() = id

    override fun `realmSet$id`(value: Long) {
        id = value
    }

    override fun `realmGet$clientId`() = clientId

    override fun `realmSet$clientId`(value: String) {
        clientId = value
    }

    override fun `realmGet$availableDomains`() = availableDomains

    override fun `realmSet$availableDomains`(value: RealmList<String>) {
        availableDomains = value
    }

    override fun `realmGet$availableMarkets`() = availableMarkets

    override fun `realmSet$availableMarkets`(value: RealmList<String>) {
        availableMarkets = value
    }

    override fun `realmGet$markets`() = markets

    override fun `realmSet$markets`(value: RealmList<DcpMarket>) {
        markets = value
    }

    override fun `realmGet$shouldUpgrade`() = shouldUpgrade

    override fun `realmSet$shouldUpgrade`(value: Boolean) {
        shouldUpgrade = value
    }

    override fun `realmGet$mustUpgrade`() = mustUpgrade

    override fun `realmSet$mustUpgrade`(value: Boolean) {
        mustUpgrade = value
    }

    override fun `realmGet$fallback`() = fallback

    override fun `realmSet$fallback`(value: String) {
        fallback = value
    }

    override fun `realmGet$apimSubscriptionKey`() = apimSubscriptionKey

    override fun `realmSet$apimSubscriptionKey`(value: String?) {
        apimSubscriptionKey = value
    }

    override fun `realmGet$apimUrl`() = apimUrl

    override fun `realmSet$apimUrl`(value: String?) {
        apimUrl = value
    }

    override fun `realmGet$specificFields`() = specificFields

    override fun `realmSet$specificFields`(value: DcpSpecificField?) {
        specificFields = value
    }

    companion object {
        /**
         * Must match the RealmField name of id, because queryConfiguration and the delete in
         * saveConfiguration both filter by this string.
         */
        const val ID = "id"
    }
}
