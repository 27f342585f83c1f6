/*
 * Parcelable pairing of a help text string resource with an optional help type, compared by value.
 * The help type is parcelled as its enum ordinal, with -1 standing for null. CREATOR rebuilds it
 * from HelpTypeContent.values(), so reordering that enum changes what parcelled links decode to.
 */
package com.zensavo.modpairingiotcore.navigation.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.zensavo.modpairingiotcore.help.HelpTypeContent

class HelpLink(@StringRes val textResourceId: Int, var typeContent: HelpTypeContent?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(textResourceId)
        // -1 marks a null type; FIND_PAIRING_CODE, for example, is written as 9.
        parcel.writeInt(typeContent?.ordinal ?: -1)
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is HelpLink) {
            false
        } else if (this.textResourceId != other.textResourceId) {
            false
        } else {
            this.typeContent == other.typeContent
        }
    }

    override fun hashCode(): Int {
        var result = this.textResourceId.hashCode()
        // A null typeContent hashes as 0 through Kotlin's nullable hashCode.
        return 31 * result + typeContent.hashCode()
    }

    override fun toString(): String {
        return "HelpLink(textResourceId=${this.textResourceId}, typeContent=${this.typeContent})"
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<HelpLink> {
            override fun createFromParcel(parcel: Parcel): HelpLink {
                val textResourceId = parcel.readInt()
                val helpLink = HelpLink(textResourceId, null)
                val ordinal = parcel.readInt()
                // Any value other than -1 indexes the enum values directly, and an out-of-range
                // ordinal throws.
                if (ordinal != -1) {
                    helpLink.typeContent = HelpTypeContent.values()[ordinal]
                }
                return helpLink
            }


            override fun newArray(size: Int): Array<HelpLink?> = arrayOfNulls(size)
        }
    }
}
