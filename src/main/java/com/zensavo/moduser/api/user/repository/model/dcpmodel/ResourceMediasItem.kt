/*
 * Describes one media entry of an ObjectsItem, with its cover flag, uri and thumbs.
 */
package com.zensavo.moduser.api.user.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName

/**
 * resourceUri maps from the snake_case key resource_uri. The other keys match their property
 * names.
 */
data class ResourceMediasItem(

    @field:SerializedName("isCoverMedia")
    val isCoverMedia: Boolean? = null,

    @field:SerializedName("resource_uri")
    val resourceUri: String? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("thumbs")
    val thumbs: String? = null
)
