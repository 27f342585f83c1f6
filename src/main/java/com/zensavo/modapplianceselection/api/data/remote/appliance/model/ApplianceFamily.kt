/*
 * Holds an appliance family as a Realm-storable object that Gson fills from JSON using the keys in
 * the companion object. Getters and setters expose each field, while the with methods set a value
 * and return the same instance so calls can be chained.
 */
package com.zensavo.modapplianceselection.api.data.remote.appliance.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class ApplianceFamily : RealmObject() {

    @SerializedName(ID)
    private var id: String? = null

    @SerializedName(NAME)
    private var name: String? = null

    @SerializedName(RESOURCE_URI)
    private var resourceUri: String? = null

    fun getId() = id

    fun setId(id: String?) {
        this.id = id
    }

    fun getName() = name

    fun setName(name: String?) {
        this.name = name
    }

    fun getResourceUri() = resourceUri

    fun setResourceUri(resourceUri: String?) {
        this.resourceUri = resourceUri
    }

    fun withName(name: String) = apply { this.name = name }

    fun withResourceUri(resourceUri: String) = apply { this.resourceUri = resourceUri }

    companion object {
        const val ID = "id"
        const val NAME = "name"
        const val RESOURCE_URI = "resourceUri"
    }
}
