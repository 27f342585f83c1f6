package com.zensavo.modapplianceselection.api.data.remote.kitchenware.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Objects
import java.util.UUID

/**
 * Contains information about a Kitchenware Item
 */
@Suppress("EqualsOrHashCode")
open class Kitchenware : RealmObject(), io.realm.com_zensavo_modapplianceselection_api_data_remote_kitchenware_model_KitchenwareRealmProxyInterface {

    /**
     * Name of the translated key
     */
    @SerializedName("translatedName")
    var translatedName: String? = null

    /**
     * Timestamp value that indicates when the item was last updated on the backend
     */
    @SerializedName("timestamp")
    var timestamp: Long = 0

    /**
     * Creation date of this object.
     */
    @SerializedName("creationDate")
    var creationDate: String? = null

    /**
     * If this kitchenware is still visible on sales
     */
    @SerializedName("isD2CVisible")
    var isD2CVisible: Boolean? = null

    /**
     * Is it a default kitchenware
     */
    @SerializedName("isDefault")
    var isDefault: Boolean? = null

    /**
     * Has this kitchenware an automatic recognition
     */
    @SerializedName("isConnectable")
    var isConnectable: Boolean? = null

    /**
     * Is this kitchenware selectable by the user
     */
    @SerializedName("isSelectable")
    var isSelectable: Boolean? = null

    /**
     * Identifier for the kitchenware
     */
    @SerializedName(value = "id")
    @PrimaryKey
    var id: String = UUID.randomUUID().toString()

    /**
     * Template key of the object (ex : "KT_PIC", "KT_ERC", ...)
     * Note: includes the prefix KT_
     */
    @SerializedName("key")
    var key: String? = null

    /**
     * Nature of the object (KITCHEN_SCALE, KITCHENWARE ...)
     */
    @SerializedName("nature")
    var nature: String? = null

    /**
     * Array of informations on the availability for each appliance-group
     */
    @SerializedName("availabilities")
    var availabilities: RealmList<KitchenwareAvailability>? = null

    /**
     * Array of kitchenware names localized
     */
    @SerializedName("name")
    var name: RealmList<KitchenwareName>? = null

    /**
     * Array of localizedUrl subset
     */
    @SerializedName("localizedUrls")
    var localizedUrls: RealmList<KitchenwareLocalizedUrl>? = null

    /**
     * Array of kitchenware medias localized
     */
    @SerializedName("medias")
    var medias: RealmList<KitchenwareMedias>? = null

    // Realm's accessors, which the generated proxy reads and writes (its bytecode transformer adds them)
    override fun `realmGet$id`() = id
    override fun `realmSet$id`(value: String) { id = value }
    override fun `realmGet$key`() = key
    override fun `realmSet$key`(value: String?) { key = value }
    override fun `realmGet$name`() = name
    override fun `realmSet$name`(value: RealmList<KitchenwareName>?) { name = value }
    override fun `realmGet$medias`() = medias
    override fun `realmSet$medias`(value: RealmList<KitchenwareMedias>?) { medias = value }
    override fun `realmGet$isDefault`() = isDefault
    override fun `realmSet$isDefault`(value: Boolean?) { isDefault = value }
    override fun `realmGet$isSelectable`() = isSelectable
    override fun `realmSet$isSelectable`(value: Boolean?) { isSelectable = value }
    override fun `realmGet$isConnectable`() = isConnectable
    override fun `realmSet$isConnectable`(value: Boolean?) { isConnectable = value }
    override fun `realmGet$nature`() = nature
    override fun `realmSet$nature`(value: String?) { nature = value }
    override fun `realmGet$availabilities`() = availabilities
    override fun `realmSet$availabilities`(value: RealmList<KitchenwareAvailability>?) { availabilities = value }
    override fun `realmGet$translatedName`() = translatedName
    override fun `realmSet$translatedName`(value: String?) { translatedName = value }
    override fun `realmGet$localizedUrls`() = localizedUrls
    override fun `realmSet$localizedUrls`(value: RealmList<KitchenwareLocalizedUrl>?) { localizedUrls = value }
    override fun `realmGet$creationDate`() = creationDate
    override fun `realmSet$creationDate`(value: String?) { creationDate = value }
    override fun `realmGet$isD2CVisible`() = isD2CVisible
    override fun `realmSet$isD2CVisible`(value: Boolean?) { isD2CVisible = value }
    override fun `realmGet$timestamp`() = timestamp
    override fun `realmSet$timestamp`(value: Long) { timestamp = value }

    /**
     * TextUtils.equals treats two nulls as equal, but the constant is never null, so a null nature
     * gives false.
     */
    fun isKitchenScale(): Boolean {
        return TextUtils.equals(nature, NATURE_KITCHEN_SCALE)
    }

    /**
     * Equality and hashing rest on key alone, so two items with different ids but the same key are
     * equal and collapse into one entry of a set or map.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        // The class check above guarantees a non-null Kitchenware here, which is why the !! cannot
        // throw.
        val that = other as Kitchenware?
        return key == that!!.key
    }

    override fun hashCode(): Int {
        return Objects.hash(key)
    }

    /**
     * Prints "null" when key is not set, since toString is called on a nullable value.
     */
    override fun toString(): String {
        return this.key.toString()
    }

    /**
     * Return the first applianceGroup that the kitchenware is compatible with.
     */
    val applianceGroupId: String? get() {
            // Only the first availability and its first compatibility count; an empty or null list
            // at either level gives null.
            return this.availabilities?.firstOrNull()?.compatibilities?.firstOrNull()?.applianceGroup
    }

    /**
     * Check if the given type matches the type of the kitchenware's first compatibility
     *
     * @param givenType Type to check against the first compatibility type
     * @return true if the given type matches the first compatibility type, false otherwise
     */
    fun isType(givenType: EnumKitchenwareType): Boolean {
        // A null or missing compatibility type never matches, because every enum value is a
        // non-null string.
        val compatibilityType = availabilities?.firstOrNull()?.compatibilities?.firstOrNull()?.type
        return (givenType.value == compatibilityType)
    }

    companion object {
        private const val NATURE_KITCHEN_SCALE = "KITCHEN_SCALE"
    }
}
