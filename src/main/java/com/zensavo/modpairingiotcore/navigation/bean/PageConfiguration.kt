/*
 * Describes one page in a pairing flow: the navigation action that opens it, whether it is a main
 * step, and whether going back is allowed. It also holds its neighbour keys, its error page
 * mapping, an optional help link and the arguments for the page. nextPageKey and previousPageKey
 * are mutable so that NavigationConfiguration.Builder can link pages after they are created.
 * writeToParcel and createFromParcel keep the same field order, and equality and hashing cover all
 * eight fields.
 */
package com.zensavo.modpairingiotcore.navigation.bean

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IdRes
import com.zensavo.modpairingiotcore.extension.toBundle

class PageConfiguration(@IdRes val navigationActionId: Int,
                        val isMainStep: Boolean,
                        val isBackable: Boolean,
                        var nextPageKey: String?,
                        var previousPageKey: String?,
                        val errorPagesKeys: Map<*, *>,
                        val helpLink: HelpLink?,
                        val arguments: Bundle
                        ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(navigationActionId)
        // Booleans are written as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (isMainStep) 1 else 0)
        parcel.writeInt(if (isBackable) 1 else 0)
        parcel.writeString(nextPageKey)
        parcel.writeString(previousPageKey)
        // The toBundle extension wraps the error map in a Bundle under "error_pages"; on read, a
        // missing bundle or a non-Map value becomes an empty map.
        parcel.writeBundle(("error_pages" to errorPagesKeys).toBundle())
        parcel.writeParcelable(helpLink, flags)
        parcel.writeBundle(arguments)
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch, so two pages with the
     * same settings but different neighbour keys are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is PageConfiguration) {
            return false
        } else if (this.navigationActionId != other.navigationActionId) {
            return false
        } else if (this.isMainStep != other.isMainStep) {
            return false
        } else if (this.isBackable != other.isBackable) {
            return false
        } else if (this.nextPageKey != other.nextPageKey) {
            return false
        } else if (this.previousPageKey != other.previousPageKey) {
            return false
        } else if (this.errorPagesKeys != other.errorPagesKeys) {
            return false
        } else if (this.helpLink != other.helpLink) {
            return false
        } else {
            return this.arguments == other.arguments
        }
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier; null neighbour keys and a
     * null helpLink contribute 0.
     */
    override fun hashCode(): Int {
        var result = navigationActionId.hashCode()
        result = 31 * result + isMainStep.hashCode()
        result = 31 * result + isBackable.hashCode()
        result = 31 * result + (nextPageKey?.hashCode() ?: 0)
        result = 31 * result + (previousPageKey?.hashCode() ?: 0)
        result = 31 * result + errorPagesKeys.hashCode()
        result = 31 * result + (helpLink?.hashCode() ?: 0)
        result = 31 * result + arguments.hashCode()
        return result
    }

    override fun toString(): String {
        return "PageConfiguration(navigationActionId=$navigationActionId, isMainStep=$isMainStep, isBackable=$isBackable, nextPageKey=$nextPageKey, previousPageKey=$previousPageKey, errorPagesKeys=$errorPagesKeys, helpLink=$helpLink, arguments=$arguments)"
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PageConfiguration> = object : Parcelable.Creator<PageConfiguration> {
            @SuppressLint("UnsafeParcelApi")
            override fun createFromParcel(parcel: Parcel): PageConfiguration {
                val navigationActionId = parcel.readInt()
                val isMainStep = parcel.readInt() != 0
                val isBackable = parcel.readInt() != 0
                val nextPageKey = parcel.readString()
                val previousPageKey = parcel.readString()
                val parcelBundle = parcel.readBundle(PageConfiguration::class.java.getClassLoader())
                val errorPagesKeys = ((parcelBundle?.get("error_pages") as? Map<*, *>) ?: emptyMap<Any, Any>())
                // Gives null when a null link was parcelled, matching writeParcelable of a null
                // helpLink.
                val helpLink = parcel.readParcelable<HelpLink>(HelpLink::class.java.getClassLoader())
                // A null arguments bundle is replaced by an empty Bundle, so arguments is never
                // null after unparcelling.
                val arguments = parcel.readBundle(NavigationConfiguration::class.java.getClassLoader()) ?: Bundle()
                return PageConfiguration(navigationActionId, isMainStep, isBackable, nextPageKey, previousPageKey, errorPagesKeys, helpLink, arguments)
            }
            override fun newArray(size: Int): Array<PageConfiguration?> = arrayOfNulls(size)
        }
    }
}
