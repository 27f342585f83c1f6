/*
 * Stores one kitchenware entry for a user's appliance as a Realm object whose fields also map to
 * Gson JSON names taken from the companion constants. Two instances count as equal when their `id`
 * values match, whatever their other fields hold.
 */
package com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Objects
import java.util.UUID

open class UserKitchenware : RealmObject {
    @SerializedName(KITCHENWARE_KEY)
    lateinit var kitchenwareKey: String

    @SerializedName(USER_APPLIANCE_ID)
    lateinit var userApplianceId: String

    @SerializedName(APPLIANCE_GROUP_ID)
    lateinit var applianceGroupId: String

    @PrimaryKey
    @SerializedName(ID)
    internal var id: String = UUID.randomUUID().toString()

    @SerializedName(IS_SELECTABLE)
    internal var isSelectable: Boolean = false

    /**
     * Realm and Gson both create instances through this constructor, so the lateinit strings stay
     * unset until they are assigned.
     */
    constructor()

    constructor(kitchenwareKey: String, userApplianceId: String, applianceGroupId: String, isSelectable: Boolean) : super() {
        this.kitchenwareKey = kitchenwareKey
        this.userApplianceId = userApplianceId
        this.applianceGroupId = applianceGroupId
        this.isSelectable = isSelectable
    }

    fun isSelectable(): Boolean {
        return isSelectable
    }

    fun setSelectable(selectable: Boolean) {
        this.isSelectable = selectable
    }

    fun getId(): String {
        return id
    }

    fun setId(id: String) {
        this.id = id
    }

    /**
     * Equality compares only `id`, which matches `hashCode`, so sets and maps treat entries with
     * the same key as duplicates.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as UserKitchenware?
        return id == that!!.id
    }

    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    /**
     * The output leaves out `id` and `applianceGroupId`.
     */
    override fun toString(): String {
        return KITCHENWARE_KEY + "=(" + kitchenwareKey + ") - " +
                USER_APPLIANCE_ID + "=(" + userApplianceId + ")" +
                " - " + IS_SELECTABLE + "=(" + isSelectable + ")"
    }

    companion object {

        const val KITCHENWARE_KEY = "kitchenwareKey"
        const val USER_APPLIANCE_ID = "userApplianceId"
        const val ID = "id"
        const val APPLIANCE_GROUP_ID = "applianceGroupId"
        const val IS_SELECTABLE = "isSelectable"
    }
}
