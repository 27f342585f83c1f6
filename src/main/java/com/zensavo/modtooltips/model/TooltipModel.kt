/*
 * Pixel sizes converted from dp; defaultRadius is the circle overlay's default radius.
 */
package com.zensavo.modtooltips.model

import com.zensavo.modcore.ui.extension.dpToPx

val defaultRadius = 50.dpToPx()

private val eightDp = 8.dpToPx()
