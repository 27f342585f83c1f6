package com.zensavo.modcore.iot.pairing.overriddenresource

import android.os.Parcel
import android.os.Parcelable

/**
 * Provide a way to override the drawable used by ModCore for all the classes which handle Pairing process.
 *
 * @see Parcelable
 *
 * @serial exclude
 */
class OverriddenResources(private val resources: Map<OverriddenResourceType, Map<String, Int>>) : Parcelable {

    /**
     * An enum allowing to know which drawable could be overridden.
     */
    enum class OverriddenResourceType {
        /**
         * A static image / bitmap
         */
        IMAGE,

        /**
         * An animation file.
         */
        ANIMATION,

        /**
         * Instructions resources.
         */
        INSTRUCTIONS,
    }

    /**
     * Reads back exactly what writeToParcel wrote: an entry count, then each type name, a key
     * count, and the key and resource ID pairs. Any change to the write order must be mirrored
     * here.
     */
    constructor(parcel: Parcel) : this(
        mutableMapOf<OverriddenResourceType, Map<String, Int>>().apply {
            repeat(parcel.readInt()) {
                put(
                    OverriddenResourceType.valueOf(parcel.readString()!!),
                    mutableMapOf<String, Int>().apply {
                        repeat(parcel.readInt()) {
                            put(parcel.readString()!!, parcel.readInt())
                        }
                    }
                )
            }
        }
    )

    /**
     * Return the resource ID from an [OverriddenResourceType] and the unique resource key.
     *
     * @param type the [OverriddenResourceType] containing the resource to override.
     * @param resourceKey the key identifier of the resource, which must be unique.
     *
     * @return the resource ID or null if no resource is found.
     */
    fun getOverriddenResources(type: OverriddenResourceType, resourceKey: String) = resources[type]?.get(resourceKey)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(resources.size)

            // The type is written by name rather than by ordinal, so reordering the enum constants
            // does not change how existing parcels are read.
            resources.forEach { (type, innerMap) ->
                writeString(type.name)

                writeInt(innerMap.size)

                innerMap.forEach { (key, resource) ->
                    writeString(key)
                    writeInt(resource)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OverriddenResources> = object : Parcelable.Creator<OverriddenResources> {
            override fun createFromParcel(parcel: Parcel): OverriddenResources = OverriddenResources(parcel)

            override fun newArray(size: Int): Array<OverriddenResources?> = arrayOfNulls(size)
        }
    }
}
