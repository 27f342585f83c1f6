/*
 * Appliance is one appliance record that Gson fills from JSON and Realm persists, with id as the
 * primary key. Its JSON keys come from the companion constants, and its nested collections are
 * RealmLists of other model types. Equality, hashing and findApplianceById all work on id alone.
 * thumbs, finalStatus and firstDomainId derive display values from the lists without changing
 * them. containsClassification matches keys against classification ids.
 */
package com.zensavo.modapplianceselection.api.data.remote.appliance.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.Objects

open class Appliance : RealmObject(), io.realm.com_zensavo_modapplianceselection_api_data_remote_appliance_model_ApplianceRealmProxyInterface {
    /**
     * This is both the JSON id and the Realm primary key. The type still allows null.
     */
    @SerializedName(ID)
    @PrimaryKey
    var id: String? = null
    @SerializedName(NAME)
    var name: String? = null
    @SerializedName(GROUP)
    var applianceGroup: ApplianceGroup? = null

    @SerializedName(APPLIANCE_FAMILY)
    var applianceFamily: ApplianceFamily? = null
    @SerializedName(RESOURCE_URI)
    var resourceUri: String? = null
    @SerializedName(DOMAINS)
    var domains: RealmList<String>? = null
    @SerializedName(MEDIAS)
    var medias: RealmList<ApplianceMedias>? = null
    @SerializedName(STATUS)
    var status: RealmList<ApplianceStatus>? = null
    @SerializedName(LANG)
    var lang: String? = null
    @SerializedName(MARKET)
    var market: String? = null
    @SerializedName(CLASSIFICATIONS)
    var classifications: RealmList<ApplianceClassification>? = null
    @SerializedName(ORDER)
    var order: Int? = null
    @SerializedName(CAPACITIES)
    var capacities: RealmList<ApplianceCapacity>? = null
    @SerializedName(CONNECTABLE)
    var connectable: Boolean = false
    @SerializedName(THING_TYPE)
    var thingType: String? = null
    /**
     * This has no SerializedName, so Gson maps it under its field name.
     */
    var timestamp: Long = 0
    /**
     * Realm does not store this flag, so it is not kept with the persisted record.
     */
    @Ignore
    var cache: Boolean = false

    // Realm's accessors, which the generated proxy reads and writes (its bytecode transformer adds them)
    override fun `realmGet$id`() = id
    override fun `realmSet$id`(value: String?) { id = value }
    override fun `realmGet$name`() = name
    override fun `realmSet$name`(value: String?) { name = value }
    override fun `realmGet$resourceUri`() = resourceUri
    override fun `realmSet$resourceUri`(value: String?) { resourceUri = value }
    override fun `realmGet$lang`() = lang
    override fun `realmSet$lang`(value: String?) { lang = value }
    override fun `realmGet$market`() = market
    override fun `realmSet$market`(value: String?) { market = value }
    override fun `realmGet$thingType`() = thingType
    override fun `realmSet$thingType`(value: String?) { thingType = value }
    override fun `realmGet$domains`() = domains
    override fun `realmSet$domains`(value: RealmList<String>?) { domains = value }
    override fun `realmGet$applianceFamily`() = applianceFamily
    override fun `realmSet$applianceFamily`(value: ApplianceFamily?) { applianceFamily = value }
    override fun `realmGet$applianceGroup`() = applianceGroup
    override fun `realmSet$applianceGroup`(value: ApplianceGroup?) { applianceGroup = value }
    override fun `realmGet$capacities`() = capacities
    override fun `realmSet$capacities`(value: RealmList<ApplianceCapacity>?) { capacities = value }
    override fun `realmGet$medias`() = medias
    override fun `realmSet$medias`(value: RealmList<ApplianceMedias>?) { medias = value }
    override fun `realmGet$classifications`() = classifications
    override fun `realmSet$classifications`(value: RealmList<ApplianceClassification>?) { classifications = value }
    override fun `realmGet$status`() = status
    override fun `realmSet$status`(value: RealmList<ApplianceStatus>?) { status = value }
    override fun `realmGet$timestamp`() = timestamp
    override fun `realmSet$timestamp`(value: Long) { timestamp = value }
    override fun `realmGet$connectable`() = connectable
    override fun `realmSet$connectable`(value: Boolean) { connectable = value }
    override fun `realmGet$order`() = order
    override fun `realmSet$order`(value: Int?) { order = value }

    /**
     * Only the first media entry is read. The result is null when medias is null or empty.
     */
    val thumbs: String?
        get() {
            medias?.let {
                return it.firstOrNull()?.getThumbs()
            }
        return null
    }

    /**
     * This picks the first localized status whose market equals this appliance's market. For
     * example, with market "FR" and statuses for "DE" then "FR", the "FR" entry's status is
     * returned. It is null when status is null or no market matches.
     */
    val finalStatus: String?
        get() {
            return status?.find { it.getMarket() == market }?.getStatus()
        }

    val firstDomainId: String?
        get() = domains?.firstOrNull()

    /**
     * Only id is compared, so two appliances with null ids are equal. Objects of different runtime
     * classes are never equal, even with the same id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || javaClass != other.javaClass)
            return false
        other as Appliance
        return id == other.id
    }

    /**
     * The hash uses only id, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    override fun toString(): String {
        return "$id-$name"
    }

    companion object {
        internal const val ID = "id"

        /**
         * This is a linear scan that returns the first match. A null applianceId matches an
         * appliance whose id is null.
         */
        fun findApplianceById(appliances: List<Appliance>, applianceId: String?): Appliance? =
            appliances.firstOrNull { it.id == applianceId }

        const val NAME = "name"
        const val GROUP = "group"
        const val APPLIANCE_FAMILY = "applianceFamily"
        const val RESOURCE_URI = "resourceUri"
        const val DOMAINS = "domains"
        const val MEDIAS = "medias"
        /**
         * The JSON key differs from the property name status.
         */
        const val STATUS = "localizedStatuses"
        const val LANG = "lang"
        const val MARKET = "market"
        const val CLASSIFICATIONS = "classifications"
        const val ORDER = "order"
        const val CAPACITIES = "capacities"
        const val CONNECTABLE = "connectable"
        const val THING_TYPE = "thingType"
    }

    /**
     * This returns true as soon as any key equals the id of one of the classifications. With no
     * keys or null classifications it returns false. The id list is rebuilt for each key.
     */
    fun containsClassification(vararg keys: String): Boolean {
        keys.forEach {
            classifications?.let { classifications ->
                if (classifications.map { it.id }.contains(it)) {
                    return true
                }
            }
        }

        return false
    }
}
