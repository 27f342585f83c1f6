/*
 * Parcelable choice between no RCU association (None) and an association carrying base URL,
 * functional ID, brand, market and language.
 */
package com.zensavo.modcore.iot.pairing.global

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class PairingRcuAssociationMode: Parcelable {
    @Parcelize
    data class RcuAssociation(
        val rcuBaseUrl: String,
        val functionalId: String,
        val rcuBrand: String,
        val rcuMarket: String,
        val rcuLanguage: String
    ) : PairingRcuAssociationMode()

    @Parcelize
    object None : PairingRcuAssociationMode()
}
