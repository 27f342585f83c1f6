/*
 * One row's title, optional subtitle and optional click action for the generic adapter.
 */
package com.zensavo.dralalor.checkcheckmenu.page.adapter

import android.view.View

data class GenericCheckCheckMenuItem(
    val title: String,
    val subtitle: String?,
    val onClickListener: View.OnClickListener?
)
