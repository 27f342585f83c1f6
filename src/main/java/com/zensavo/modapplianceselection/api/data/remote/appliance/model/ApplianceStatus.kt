/*
 * Pairs a market with a status string, stored in Realm and read by Gson, and defines the status
 * values as technical strings.
 */
package com.zensavo.modapplianceselection.api.data.remote.appliance.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class ApplianceStatus : RealmObject() {

    @SerializedName(MARKET)
    internal var market: String? = null

    @SerializedName(STATUS)
    internal var status: String? = null

    fun getMarket() = market

    fun setMarket(market: String?) {
        this.market = market
    }

    fun getStatus() = status

    fun setStatus(status: String?) {
        this.status = status
    }

    enum class Status(val technicalValue: String) {

        PUBLISHED("PUBLISHED"),
        /**
         * Builds its value from PUBLISHED, giving "DRAFT,PUBLISHED" with the comma DELIMITER;
         * PUBLISHED must stay declared first so that it is already initialised when DRAFT reads
         * it.
         */
        DRAFT("DRAFT$DELIMITER${PUBLISHED.technicalValue}")
    }

    companion object {

        const val MARKET = "market"
        const val STATUS = "status"
        const val DELIMITER = ","
    }
}
