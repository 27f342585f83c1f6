package com.zensavo.mod.content.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Holds the original, original file name and thumbnail links of one medium as a Realm object that
 * Gson can fill. Besides the plain getters and setters, it implements the Realm proxy interface.
 * Its realmGet and realmSet methods read and write the same backing fields, so both access paths
 * see a single value.
 */
open class ContentAlertStepResourceMediaUrls : RealmObject, io.realm.com_zensavo_mod_content_data_model_ContentAlertStepResourceMediaUrlsRealmProxyInterface
{
    constructor()

    // The JSON keys equal the field names.
    @SerializedName("original") private var original: String? = null
    @SerializedName("originalFilename") private var originalFilename: String? = null
    @SerializedName("thumbnail") private var thumbnail: String? = null

    fun getOriginal(): String?
    {
        return original
    }

    fun getOriginalFilename(): String?
    {
        return originalFilename
    }

    fun getThumbnail(): String?
    {
        return thumbnail
    }

    fun setOriginal(original: String?)
    {
        this.original = original
    }

    fun setOriginalFilename(originalFilename: String?)
    {
        this.originalFilename = originalFilename
    }

    fun setThumbnail(thumbnail: String?)
    {
        this.thumbnail = thumbnail
    }

    // Each realmGet pairs with a realmSet on the same field, so a value written through either
    // path reads back through the other.
    override fun `realmGet$original`() = original

    override fun `realmSet$original`(value: String?) {
        original = value
    }

    override fun `realmGet$thumbnail`() = thumbnail

    override fun `realmSet$thumbnail`(value: String?) {
        thumbnail = value
    }

    override fun `realmGet$originalFilename`() = originalFilename

    override fun `realmSet$originalFilename`(value: String?) {
        originalFilename = value
    }
}
