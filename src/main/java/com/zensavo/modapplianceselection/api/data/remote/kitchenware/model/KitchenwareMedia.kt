/*
 * Holds one kitchenware media entry as a Realm-persisted object that Gson fills from JSON keys
 * with the same names as its properties, with the size data nested in a KitchenwareMetadata. The
 * realmGet/realmSet overrides expose the same properties through Realm's proxy interface, so both
 * paths read and write one set of backing fields.
 */
package com.zensavo.modapplianceselection.api.data.remote.kitchenware.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class KitchenwareMedia : RealmObject(), io.realm.com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareMediaRealmProxyInterface {

    @SerializedName("original")
    var original: String? = null

    @SerializedName("thumbnail")
    var thumbnail: String? = null

    @SerializedName("metadata")
    var metadata: KitchenwareMetadata? = null

    @SerializedName("type")
    var type: String? = null

    /**
     * The creation date stays a raw string and is not parsed here.
     */
    @SerializedName("creationDate")
    var creationDate: String? = null

    @SerializedName("key")
    var key: String? = null

    /**
     * This is a nullable Boolean, so a missing JSON key leaves null, not false, and callers must
     * handle null separately.
     */
    @SerializedName("isDisabled")
    var isDisabled: Boolean? = null

    /**
     * Each accessor pair below only forwards to its Kotlin property, with no checks or conversion.
     */
    override fun `realmGet$key`() = key

    override fun `realmSet$key`(value: String?) {
        key = value
    }

    override fun `realmGet$type`() = type

    override fun `realmSet$type`(value: String?) {
        type = value
    }

    override fun `realmGet$original`() = original

    override fun `realmSet$original`(value: String?) {
        original = value
    }

    override fun `realmGet$thumbnail`() = thumbnail

    override fun `realmSet$thumbnail`(value: String?) {
        thumbnail = value
    }

    override fun `realmGet$creationDate`() = creationDate

    override fun `realmSet$creationDate`(value: String?) {
        creationDate = value
    }

    override fun `realmGet$isDisabled`() = isDisabled

    override fun `realmSet$isDisabled`(value: Boolean?) {
        isDisabled = value
    }

    override fun `realmGet$metadata`() = metadata

    override fun `realmSet$metadata`(value: KitchenwareMetadata?) {
        metadata = value
    }

    /**
     * Each constant equals both the JSON key and the property name of its field, so renaming a
     * property means updating its constant too.
     */
    companion object {
        const val ORIGINAL = "original"
        const val THUMBNAIL = "thumbnail"
        const val METADATA = "metadata"
        const val TYPE = "type"
        const val CREATION_DATE = "creationDate"
        const val KEY = "key"
        const val IS_DISABLED = "isDisabled"
    }
}
