/*
 * Holds one market of the DCP configuration as a Realm object that Gson fills from the JSON keys
 * named in each SerializedName annotation. The shared mapper turns it into a Market, defaulting a
 * null isAccountMandatory to false and parsing the raw specificFields string into a JSON object.
 */
package com.zensavo.modconfiguration.api.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

/*
* Market entry of the DCP configuration, as received from the server and stored in Realm
*/
open class DcpMarket : RealmObject() {

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("defaultAppliances")
    var defaultAppliances: RealmList<DcpDefaultAppliance>? = null

    @SerializedName("profilePerimeter")
    lateinit var profilePerimeter: String

    @SerializedName("rcuBaseUrl")
    lateinit var rcuBaseUrl: String

    @SerializedName("rcuMarket")
    var rcuMarket: String? = null

    @SerializedName("rcuBrand")
    var rcuBrand: String? = null

    /**
     * Reading locales before Gson or Realm has set it throws, because it is lateinit.
     */
    @SerializedName("locales")
    lateinit var locales: RealmList<DcpLocalization>

    @SerializedName("specificFields")
    var specificFields: DcpSpecificField? = null

    @SerializedName("domains")
    var domains: RealmList<DcpDomain>? = null

    @SerializedName("isAccountMandatory")
    var isAccountMandatory: Boolean? = null
}
