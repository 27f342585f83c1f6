/*
 * Holds overrides keyed first by resource type and then by string key, and merges two such sets
 * per type. For example, IMAGE{a→X} merged with IMAGE{a→Y} and ANIMATION{b→Z} gives IMAGE{a→Y} and
 * ANIMATION{b→Z}, because inner maps are combined rather than replaced whole. The class is
 * parcelled by hand: writeToParcel emits a type count, then for each type its name, an entry count
 * and key/resource pairs. CREATOR reads these back in exactly that order, so both sides must
 * change together.
 */
package com.zensavo.modpairingiotcore.pairingresources.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class OverriddenResources(
    val resources: Map<OverriddenResourceType, Map<String, OverriddenResource>>
) : Parcelable {

    /**
     * Returns null when the type has no map or the key is missing from that type's map.
     */
    fun getResource(type: OverriddenResourceType, resourceKey: String): OverriddenResource? =
        resources[type]?.get(resourceKey)

    /**
     * These resources with [other]'s added; for a key that both hold, [other]'s resource wins.
     */
    fun mergeWithOtherResources(other: OverriddenResources): OverriddenResources =
        OverriddenResources((resources.keys + other.resources.keys).associateWith { type ->
            resources[type].orEmpty() + other.resources[type].orEmpty()
        })

    enum class OverriddenResourceType {
        IMAGE,
        ANIMATION,
        INSTRUCTIONS,
        ERROR_PAGE
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Outer count comes first, and createFromParcel loops on it to know how many type blocks
        // follow.
        parcel.writeInt(resources.size)
        for ((type, resourcesMap) in resources) {
            // The enum is stored by its name, so renaming or removing a constant makes valueOf
            // throw when the parcel is read.
            parcel.writeString(type.name)
            parcel.writeInt(resourcesMap.size)
            for ((key, resource) in resourcesMap) {
                parcel.writeString(key)
                // writeParcelable also records the resource's concrete class, which readParcelable
                // uses to rebuild the right subclass.
                parcel.writeParcelable(resource, 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverriddenResources> =
            object : Parcelable.Creator<OverriddenResources> {
                override fun createFromParcel(parcel: Parcel): OverriddenResources {
                    val resources = mutableMapOf<OverriddenResourceType, Map<String, OverriddenResource>>()
                    val typesSize = parcel.readInt()
                    // When typesSize is 0 the range 0..-1 is empty, so the result is an empty map.
                    for (i in 0..typesSize - 1) {
                        // Throws if the string names no OverriddenResourceType constant, and !!
                        // throws on a null string.
                        val key = OverriddenResourceType.valueOf(parcel.readString()!!)
                        val resourcesMap = mutableMapOf<String, OverriddenResource>()
                        val mapSize = parcel.readInt()
                        for (j in 0..mapSize - 1) {
                            val innerKey = parcel.readString()!!
                            // The class-typed overload of readParcelable is only available from API 33
                           val innerVal: OverriddenResource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                parcel.readParcelable(OverriddenResource::class.java.classLoader, OverriddenResource::class.java)
                            } else {
                                // The classloader-only overload is used below API 33, and the !!
                                // after both branches turns a null resource into a
                                // NullPointerException.
                                parcel.readParcelable<OverriddenResource>(OverriddenResource::class.java.classLoader)
                            }!!
                            resourcesMap[innerKey] = innerVal
                        }
                        resources[key] = resourcesMap
                    }
                    return OverriddenResources(resources)
                }

                override fun newArray(size: Int) = arrayOfNulls<OverriddenResources>(size)
            }
    }
}
