package com.zensavo.dralalor.debug.page.adapter

import android.view.View

/**
 * Simple item holder used in [GenericDebugAdapter]
 */
data class GenericDebugItem(
    val title: String,
    val subtitle: String?,
    val onClickListener: View.OnClickListener? = null
)
