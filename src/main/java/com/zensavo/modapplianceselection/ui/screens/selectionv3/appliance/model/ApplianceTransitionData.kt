/*
 * Internal holder pairing an untyped, nullable view with an optional image URL and an image
 * height.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model

internal data class ApplianceTransitionData(
    val view: Any?,
    val imageUrl: String?,
    val imageHeight: Int
)
