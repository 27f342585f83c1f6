package com.zensavo.modapplianceselection.api.data.selection.userappliance.model

import com.google.gson.annotations.SerializedName
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Objects
import java.util.UUID

/**
 * Class representing the user's appliance that will be saved on local DB.
 */
open class UserAppliance() : RealmObject() {

    /**
     * Field names used both for Gson serialization and for Realm queries, so renaming a property
     * means changing the constant too.
     */
    companion object {
        const val ID = "id"
        const val APPLIANCE_ID = "applianceId"
        const val NICKNAME = "nickname"
        const val PRODUCT_ID = "productId"
        const val SELECTED_CAPACITY = "selectedCapacity"
    }

    /** Unique user appliance id. */
    @PrimaryKey
    @SerializedName(ID)
    var id: String

    /** Appliance id associated to this object. */
    @SerializedName(APPLIANCE_ID)
    lateinit var applianceId: String

    /** Selected capacity */
    @SerializedName(SELECTED_CAPACITY)
    var selectedCapacity: ApplianceCapacity? = null

    /** Nickname binded to the appliance. */
    @SerializedName(NICKNAME)
    var nickname: String? = null

    /** Product id associated to the appliance, if any. */
    @SerializedName(PRODUCT_ID)
    var productId: String? = null

    /**
     * Runs for every instance, so Realm's no-arg construction also gets a random UUID before
     * stored values are loaded over it.
     */
    init {
        // Set default ID if object is newly created.
        id = UUID.randomUUID().toString()
    }

    /**
     * applianceId is lateinit, so only this constructor guarantees it is set before toString reads
     * it.
     */
    constructor(applianceId: String,
                selectedCapacity: ApplianceCapacity? = null,
                nickname: String? = null,
                productId: String? = null) : this() {
        this.applianceId = applianceId
        this.selectedCapacity = selectedCapacity
        this.nickname = nickname
        this.productId = productId
    }

    /**
     * Identity is the id alone, so two objects with different applianceId or nickname but the same
     * id are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other == null || javaClass != other.javaClass) {
            return false
        }

        val that = other as UserAppliance
        return id == that.id
    }

    /**
     * Hashes only id to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    override fun toString(): String {
        return "id=(" + id + ") - " +
                "applianceId=(" + applianceId + ") - " +
                "nickname=(" + nickname + ") - " +
                "productId=(" + productId + ")"
    }
}
