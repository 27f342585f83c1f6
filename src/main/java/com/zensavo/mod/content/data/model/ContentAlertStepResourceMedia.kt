/*
 * Wraps the URLs of one alert step medium in a Realm object that Gson fills from the JSON key
 * media; the field starts null.
 */
package com.zensavo.mod.content.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ContentAlertStepResourceMedia : RealmObject
{
    constructor()

    @SerializedName("media") private var media: ContentAlertStepResourceMediaUrls? = null

    fun getMedia(): ContentAlertStepResourceMediaUrls?
    {
        return media
    }

    fun setMedia(media: ContentAlertStepResourceMediaUrls?)
    {
        this.media = media
    }
}
