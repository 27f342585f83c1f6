/*
 * One header icon, and whether the view holder tints it with the theme color.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.view.header.adapter

import android.graphics.drawable.Drawable

internal data class RemoteControlHeaderAdapterData(
    val iconResourceDrawable: Drawable,
    val automaticallyTint: Boolean = true
)
