/*
 * Sealed base for anchors, each exposing a view and a string id.
 */
package com.zensavo.modtooltips.model

import android.view.View

sealed class TooltipAnchor {
    abstract val view: View
    abstract val id: String
}
