/*
 * Carries one connection error tip: an image resource id and its instruction text.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.bean

internal data class ConnectionErrorTipsAdapterBean(
    val imageResId: Int,
    val instruction: String
)
