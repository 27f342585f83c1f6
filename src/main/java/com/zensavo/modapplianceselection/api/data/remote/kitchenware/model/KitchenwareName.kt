/*
 * Holds one translated name value tagged with its language and market, persisted by Realm and
 * filled by Gson from matching JSON keys.
 */
package com.zensavo.modapplianceselection.api.data.remote.kitchenware.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Names translation data
 */
open class KitchenwareName : RealmObject() {

    @SerializedName("value")
    var value: String? = null

    @SerializedName("lang")
    var lang: String? = null

    /**
     * This stays null when the key is absent.
     */
    @SerializedName("market")
    var market: String? = null

    companion object {

        const val VALUE = "value"
        const val LANG = "lang"
        const val MARKET = "market"
    }
}
