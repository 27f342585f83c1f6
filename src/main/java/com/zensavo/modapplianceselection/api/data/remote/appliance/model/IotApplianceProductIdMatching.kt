/*
 * Stores the link between an appliance id and a product id as a Realm object keyed by applianceId.
 * It also keeps a timestamp, which Gson does not map because it has no SerializedName. The
 * realmGet and realmSet overrides read and write the backing fields directly.
 */
package com.zensavo.modapplianceselection.api.data.remote.appliance.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Objects

open class IotApplianceProductIdMatching: RealmObject(), io.realm.com_zensavo_modapplianceselection_api_data_remote_appliance_model_IotApplianceProductIdMatchingRealmProxyInterface {

    @SerializedName(APPLIANCE_ID)
    @PrimaryKey
    internal var applianceId: String? = null

    @SerializedName(PRODUCT_ID)
    internal var productId: String? = null

    internal var timestamp: Long = 0

    fun getApplianceId() = applianceId

    fun setApplianceId(applianceId: String?) {
        this.applianceId = applianceId
    }

    fun getProductId() = productId

    fun setProductId(productId: String?) {
        this.productId = productId
    }

    fun getTimestamp() = timestamp

    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    /**
     * Equality and hashCode use only the two ids, so records that differ only in timestamp count
     * as equal, for example inside a set.
     */
    override fun equals(other: Any?) = Objects.equals(applianceId, (other as? IotApplianceProductIdMatching)?.applianceId)
            && Objects.equals(productId, (other as? IotApplianceProductIdMatching)?.productId)

    override fun hashCode() = Objects.hash(applianceId, productId)

    override fun toString() = "ApplianceId: $applianceId - ProductId: $productId"

    override fun `realmGet$applianceId`() = applianceId

    override fun `realmSet$applianceId`(value: String?) {
        applianceId = value
    }

    override fun `realmGet$productId`() = productId

    override fun `realmSet$productId`(value: String?) {
        productId = value
    }

    override fun `realmGet$timestamp`() = timestamp

    override fun `realmSet$timestamp`(value: Long) {
        timestamp = value
    }

    companion object {
        const val PRODUCT_ID = "productId"
        const val APPLIANCE_ID = "applianceId"
    }
}
