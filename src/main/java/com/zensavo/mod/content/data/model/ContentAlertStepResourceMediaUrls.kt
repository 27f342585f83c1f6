package com.zensavo.mod.content.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Holds the original file URL, its file name and a thumbnail URL; each may be null when the key is
 * absent.
 */
open class ContentAlertStepResourceMediaUrls : RealmObject
{
    constructor()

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
}
