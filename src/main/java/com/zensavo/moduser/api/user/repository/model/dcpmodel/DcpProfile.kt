/*
 * Holds a user's profile as an object stored by Realm and also read and written by Gson, which
 * takes its JSON keys from the companion constants. Equality and hashing depend only on
 * identifier, so two profiles with the same couple id are equal whatever their other fields hold.
 * The realmGet/realmSet pairs implement the Realm proxy interface by reading and writing the
 * Kotlin properties directly.
 */
package com.zensavo.moduser.api.user.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName
import com.zensavo.moduser.api.product.repository.model.dcpmodel.DcpHousehold
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class DcpProfile : RealmModel, io.realm.com_zensavo_moduser_api_user_repository_model_dcpmodel_DcpProfileRealmProxyInterface {

    @SerializedName(FIELD_HOUSEHOLD)
    var household: DcpHousehold? = null

    /**
     * Excluded food preference references (i.e : nuts, peacon etc..)
     */
    @SerializedName(FIELD_EXCLUDED_FOOD)
    var excludedFoods: RealmList<String>

    /**
     * This property uses the JSON key excludedMarketingFoods, set by FIELD_MARKETING_FOOD, not
     * marketingFoods.
     */
    @SerializedName(FIELD_MARKETING_FOOD)
    var marketingFoods: RealmList<String>

    /**
     * This is the only input to equals and hashCode. It may be null, and two profiles with null
     * identifiers count as equal.
     */
    @SerializedName(FIELD_IDENTIFIER)
    var identifier: DcpCoupleId? = null

    @SerializedName(FIELD_MODIFICATION_DATE)
    var modificationDate: Date? = null

    @SerializedName(FIELD_CLASSIFICATIONS)
    var classifications: RealmList<String>

    @SerializedName(FIELD_PREFERENCES)
    var preferences: RealmList<DcpPreference>

    /**
     * User's marital situation
     */
    @SerializedName(FIELD_MARITAL_SITUATION)
    var maritalSituation: String? = null

    /**
     * The four lists have no initializers, so this block gives each one an empty unmanaged
     * RealmList. A profile built through the constructor therefore starts with non-null lists.
     */
    init {
        excludedFoods = RealmList()
        marketingFoods = RealmList()
        classifications = RealmList()
        preferences = RealmList()
    }

    /**
     * After the identity check, any DcpProfile whose identifier matches under DcpCoupleId.equals
     * is equal to this one. For example, two profiles with different households but the same
     * identifier are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is DcpProfile && identifier == other.identifier
    }

    /**
     * This returns the identifier's hash, or 0 when it is null, so profiles that are equal under
     * equals always share a hash.
     */
    override fun hashCode(): Int {
        return if (identifier != null) identifier?.hashCode() ?: 0 else 0
    }

    /**
     * This prints household, both food lists, identifier and modificationDate on tab-indented
     * lines. Classifications, preferences and maritalSituation are not included.
     */
    override fun toString(): String {
        return "DcpProfile{\n" +
                "\thousehold=" + household + "'\n" +
                "\texcludedFoods=" + excludedFoods + "'\n" +
                "\tmarketingFoods=" + marketingFoods + "'\n" +
                "\tidentifier=" + identifier + "'\n" +
                "\tmodificationDate=" + modificationDate + "'\n" +
                "}"
    }

    /**
     * Each realmGet/realmSet pair below returns or assigns the matching Kotlin property, with no
     * conversion or checks.
     */
    override fun `realmGet$identifier`() = identifier

    override fun `realmSet$identifier`(value: DcpCoupleId?) {
        identifier = value
    }

    override fun `realmGet$maritalSituation`() = maritalSituation

    override fun `realmSet$maritalSituation`(value: String?) {
        maritalSituation = value
    }

    override fun `realmGet$modificationDate`() = modificationDate

    override fun `realmSet$modificationDate`(value: Date?) {
        modificationDate = value
    }

    override fun `realmGet$preferences`() = preferences

    override fun `realmSet$preferences`(value: RealmList<DcpPreference>) {
        preferences = value
    }

    override fun `realmGet$classifications`() = classifications

    override fun `realmSet$classifications`(value: RealmList<String>) {
        classifications = value
    }

    override fun `realmGet$excludedFoods`() = excludedFoods

    override fun `realmSet$excludedFoods`(value: RealmList<String>) {
        excludedFoods = value
    }

    override fun `realmGet$marketingFoods`() = marketingFoods

    override fun `realmSet$marketingFoods`(value: RealmList<String>) {
        marketingFoods = value
    }

    override fun `realmGet$household`() = household

    override fun `realmSet$household`(value: DcpHousehold?) {
        household = value
    }

    companion object {
        private const val FIELD_EXCLUDED_FOOD = "excludedFoods"
        private const val FIELD_MARKETING_FOOD = "excludedMarketingFoods"
        private const val FIELD_MODIFICATION_DATE = "modificationDate"
        private const val FIELD_IDENTIFIER = "identifier"
        private const val FIELD_HOUSEHOLD = "household"
        private const val FIELD_CLASSIFICATIONS = "classifications"
        private const val FIELD_PREFERENCES = "preferences"
        private const val FIELD_MARITAL_SITUATION = "maritalSituation"
    }
}
