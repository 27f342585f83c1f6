/*
 * Describes one item of a list response as Gson reads it. Its media are held as ResourceMediasItem
 * entries, and appliances is a plain string list.
 */
package com.zensavo.moduser.api.user.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so Kotlin generates a no-arg constructor and any
 * key missing from the JSON stays null. Order is the only numeric field; state, type and domain
 * stay raw strings.
 */
data class ObjectsItem(

    @field:SerializedName("externalLink")
    val externalLink: String? = null,

    @field:SerializedName("appliances")
    val appliances: List<String>? = null,

    @field:SerializedName("domain")
    val domain: String? = null,

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("state")
    val state: String? = null,

    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("brand")
    val brand: String? = null,

    @field:SerializedName("body")
    val body: String? = null,

    @field:SerializedName("resourceMedias")
    val resourceMedias: List<ResourceMediasItem>? = null,

    @field:SerializedName("order")
    val order: Int? = null,

    @field:SerializedName("nutritionalIndicator")
    val nutritionalIndicator: String? = null
)
