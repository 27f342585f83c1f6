/*
 * The overlay stays visible while the index is below the step count, so index 3 of 3 hides it.
 */
package com.zensavo.modtooltips.compose

internal fun isOverlayVisible(currentIndex: Int, numberOfStep: Int): Boolean {
    return currentIndex < numberOfStep
}
