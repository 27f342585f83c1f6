/*
 * A Gson-mapped Realm object holding a country and language with an optional rcuLang. The proxy
 * overrides read and write the backing fields directly. Country and lang are lateinit, so their
 * getters throw if called before the fields are set.
 */
package com.zensavo.modconfiguration.api.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Simple data class to contain a localization
 */
open class DcpLocalization : RealmObject(), io.realm.com_zensavo_modconfiguration_api_repository_model_dcpmodel_DcpLocalizationRealmProxyInterface {

    @SerializedName("country")
    lateinit var country: String

    @SerializedName("lang")
    lateinit var lang: String

    /**
     * Unlike country and lang, this may be absent and then stays null.
     */
    @SerializedName("rcuLang")
    var rcuLang: String? = null

    override fun `realmGet$country`() = country

    override fun `realmSet$country`(value: String) {
        country = value
    }

    override fun `realmGet$lang`() = lang

    override fun `realmSet$lang`(value: String) {
        lang = value
    }

    override fun `realmGet$rcuLang`() = rcuLang

    override fun `realmSet$rcuLang`(value: String?) {
        rcuLang = value
    }
}
