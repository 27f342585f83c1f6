package com.zensavo.modconfiguration.api.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Simple data class to contain a localization
 */
open class DcpLocalization : RealmObject() {

    /**
     * Country and lang are lateinit and throw if read unset; rcuLang may be null.
     */
    @SerializedName("country")
    lateinit var country: String

    @SerializedName("lang")
    lateinit var lang: String

    @SerializedName("rcuLang")
    var rcuLang: String? = null
}
