/*
 * Parcelable wrapper around a single Int so a tip can travel in Android bundles.
 */
package com.zensavo.modpairingiotcore.pairingresources.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingTip(
    val tipMessage: Int
) : Parcelable
