/*
 * Holds an appliance group as a Realm-storable object that Gson fills from the companion's JSON
 * keys, with plain setters and chainable with methods.
 */
package com.zensavo.modapplianceselection.api.data.remote.appliance.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class ApplianceGroup : RealmObject() {

    /**
     * Internal rather than private, so code in the same module can read or assign the id without
     * going through getId or setId.
     */
    @SerializedName(ID)
    internal var id: String? = null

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

    fun withId(id: String) = apply { this.id = id }

    fun withName(name: String) = apply { this.name = name }

    fun withResourceUri(resourceUri: String) = apply {
        this.resourceUri = resourceUri
    }

    companion object {
        const val ID = "id"
        const val NAME = "name"
        const val RESOURCE_URI = "resource_uri"
    }
}
