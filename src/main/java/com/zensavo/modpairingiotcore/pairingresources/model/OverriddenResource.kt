/*
 * Parcelable sealed value for one override, which is either an Int resource id, an image URL
 * string or an error page key.
 */
package com.zensavo.modpairingiotcore.pairingresources.model

import android.os.Parcelable
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class OverriddenResource : Parcelable {
    data class ResourceId(val resourceId: Int) : OverriddenResource()

    data class ResourceImageUrl(val imageUrl: String) : OverriddenResource()

    data class ResourceErrorPageKey(val errorPageKey: ErrorPageKeys) : OverriddenResource()
}
