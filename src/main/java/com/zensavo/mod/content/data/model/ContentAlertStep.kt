/*
 * Holds one alert step of a content item as a Realm object that Gson can also fill from JSON. A
 * step has a description, a redirect link with its label, a video link and a list of resource
 * medias. Every field is nullable, starts null and is reached only through plain getters and
 * setters.
 */
package com.zensavo.mod.content.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class ContentAlertStep : RealmObject
{
    // The no-argument constructor lets Realm and Gson create an instance before its fields are
    // set.
    constructor()

    // Each SerializedName key equals the field name, so renaming a field leaves its JSON key
    // unchanged.
    @SerializedName("description") private var description: String? = null
    @SerializedName("redirectUrl") private var redirectUrl: String? = null
    @SerializedName("redirectUrlLabel") private var redirectUrlLabel: String? = null
    // The RealmList stores the medias as linked Realm objects in list order.
    @SerializedName("resourceMedias") private var resourceMedias: RealmList<ContentAlertStepResourceMedia>? =
        null
    @SerializedName("videoUrl") private var videoUrl: String? = null

    fun getDescription(): String?
    {
        return description
    }

    fun getRedirectUrl(): String?
    {
        return redirectUrl
    }

    fun getRedirectUrlLabel(): String?
    {
        return redirectUrlLabel
    }

    fun getResourceMedias(): RealmList<ContentAlertStepResourceMedia>?
    {
        return resourceMedias
    }

    fun getVideoUrl(): String?
    {
        return videoUrl
    }

    fun setDescription(description: String?)
    {
        this.description = description
    }

    fun setRedirectUrl(redirectUrl: String?)
    {
        this.redirectUrl = redirectUrl
    }

    fun setRedirectUrlLabel(redirectUrlLabel: String?)
    {
        this.redirectUrlLabel = redirectUrlLabel
    }

    fun setResourceMedias(resourceMedias: RealmList<ContentAlertStepResourceMedia>?)
    {
        this.resourceMedias = resourceMedias
    }

    fun setVideoUrl(videoUrl: String?)
    {
        this.videoUrl = videoUrl
    }
}
