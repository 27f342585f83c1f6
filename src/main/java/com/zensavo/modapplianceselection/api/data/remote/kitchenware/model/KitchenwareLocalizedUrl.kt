package com.zensavo.modapplianceselection.api.data.remote.kitchenware.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Describes media for a locale for a kitchenware
 */
open class KitchenwareLocalizedUrl : RealmObject() {

    /**
     * Locale of the kitchenware
     */
    @SerializedName(LANG)
    var lang: String? = null

    /**
     * Market key of the kitchenware
     */
    @SerializedName(MARKET)
    var market: String? = null

    /**
     * URL for videoUrl
     */
    @SerializedName(VIDEO_URL)
    var videoUrl: String? = null

    /**
     * URL for redirection
     */
    @SerializedName(REDIRECTION_URL)
    var redirectionUrl: String? = null

    /**
     * These keys double as the serialized field names; a rename here changes the JSON mapping.
     */
    companion object {

        /**
         * Lang and market together pick which localized entry applies to the current locale.
         */
        const val LANG = "lang"
        const val MARKET = "market"
        const val VIDEO_URL = "videoUrl"
        const val REDIRECTION_URL = "redirectionUrl"
    }
}
