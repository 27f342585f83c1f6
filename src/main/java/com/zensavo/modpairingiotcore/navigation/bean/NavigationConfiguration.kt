/*
 * Describes a whole pairing flow: its pages by key, the key to start on, and a flow id and
 * version. Builder chains pages in the order they are added and links each page to its neighbours.
 * build turns that chain into a configuration whose flowId is the builder's graph resource id.
 * Parcelling writes flowId, flowVersion and the start key as plain values, and carries the page
 * map inside a Bundle under the "pages" key.
 */
package com.zensavo.modpairingiotcore.navigation.bean

import android.os.Parcel
import android.os.Parcelable
import com.zensavo.modpairingiotcore.extension.toBundle

open class NavigationConfiguration
/**
 * The constructor is internal, so outside the module instances come from Builder or CREATOR.
 */
internal constructor(
    val pages: Map<String, PageConfiguration>,
    val startPageKey: String?,
    val flowId: Int,
    val flowVersion: Int
) : Parcelable {

    final override fun describeContents(): Int = 0

    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(flowId)
        parcel.writeInt(flowVersion)
        parcel.writeString(startPageKey)
        parcel.writeBundle(("pages" to pages).toBundle())
    }

    // The graph resource id defaults to 0 when none is given.
    class Builder(private val navigationGraphResId: Int = 0) {

        val pages = mutableMapOf<String, PageConfiguration>()
        var firstPageKey: String? = null
        private var lastPageKey: String? = null

        /**
         * A duplicate key throws IllegalStateException before any state changes. Otherwise the new
         * page's previousPageKey and the last page's nextPageKey are set; adding A then B gives
         * A.next = B and B.previous = A. The first page added becomes firstPageKey. The passed
         * configuration is stored and changed as given, not copied.
         */
        fun addPage(pageKey: String, configuration: PageConfiguration): Builder {
            val page = configuration
            check(!pages.containsKey(pageKey)) { "The navigation dictionary can't have two pages with the same key" }
            lastPageKey?.let { page.previousPageKey = it }
            when (lastPageKey) {
                null -> this.firstPageKey = pageKey
                else -> pages[lastPageKey ?: ""]?.nextPageKey = pageKey
            }
            pages[pageKey] = page
            lastPageKey = pageKey
            return this
        }

        // The flow opens on the first page added; flowVersion 0: no initial flow to merge.
        fun build(): NavigationConfiguration = NavigationConfiguration(pages, firstPageKey, navigationGraphResId, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationConfiguration> =
            object : Parcelable.Creator<NavigationConfiguration> {
                override fun createFromParcel(parcel: Parcel): NavigationConfiguration {
                    val flowId = parcel.readInt()
                    val flowVersion = parcel.readInt()
                    val sartPageKey = parcel.readString()
                    val bundle = parcel.readBundle(NavigationConfiguration::class.java.classLoader)
                    // An absent bundle or a value that is not a Map gives an empty page map; the
                    // cast does not check the map's contents.
                    val pages = bundle?.get("pages") as? Map<String, PageConfiguration> ?: emptyMap()

                    return NavigationConfiguration(pages, sartPageKey, flowId, flowVersion)
                }

                override fun newArray(size: Int): Array<NavigationConfiguration?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
