/*
 * Describes one appliance media entry stored in Realm and parsed by Gson, including whether it is
 * the cover image and its thumbs string.
 */
package com.zensavo.modapplianceselection.api.data.remote.appliance.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class ApplianceMedias : RealmObject() {

    @SerializedName(ID)
    private var id: String? = null

    /**
     * Defaults to false, so a media entry whose JSON lacks isCoverMedia reads as not being the
     * cover.
     */
    @SerializedName(IS_COVER_MEDIA)
    private var isCoverMedia = false

    @SerializedName(RESOURCE_URI)
    private var resourceUri: String? = null

    @SerializedName(THUMBS)
    internal var thumbs: String? = null

    fun getId() = id

    fun setId(id: String?) {
        this.id = id
    }

    fun isCoverMedia() = isCoverMedia

    fun getResourceUri() = resourceUri

    fun setResourceUri(resourceUri: String?) {
        this.resourceUri = resourceUri
    }

    fun getThumbs() = thumbs

    fun setThumbs(thumbs: String?) {
        this.thumbs = thumbs
    }

    fun withId(id: String) = apply { this.id = id }

    fun withResourceUri(resourceUri: String) = apply { this.resourceUri = resourceUri }

    fun withThumbs(thumbs: String) = apply { this.thumbs = thumbs }

    /**
     * Unlike the other setters, this one returns the instance, so it can sit in a chain of with
     * calls.
     */
    fun setIsCoverMedia(isCoverMedia: Boolean) = apply { this.isCoverMedia = isCoverMedia }

    companion object {
        const val ID = "id"
        const val IS_COVER_MEDIA = "isCoverMedia"
        const val RESOURCE_URI = "resource_uri"
        const val THUMBS = "thumbs"
    }
}
