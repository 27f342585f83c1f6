/*
 * Pairs one drawable resource id with a list of prerequisite texts.
 */
package com.zensavo.modpairingiot.configuration.bean

import androidx.annotation.DrawableRes

data class PairingPrerequisiteConfiguration(
    @DrawableRes val imageResId: Int,
    val prerequisites: List<CharSequence>
)
