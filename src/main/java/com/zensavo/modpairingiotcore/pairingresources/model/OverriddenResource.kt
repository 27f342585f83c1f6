package com.zensavo.modpairingiotcore.pairingresources.model

import android.os.Parcelable
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class OverriddenResource : Parcelable {
    data class ResourceId(val id: Int) : OverriddenResource()

    data class ResourceImageUrl(val url: String) : OverriddenResource()

    data class ResourceErrorPageKey(val errorPageKey: ErrorPageKeys) : OverriddenResource()
}
