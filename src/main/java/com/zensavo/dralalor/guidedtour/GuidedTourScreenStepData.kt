/*
 * Holds one tour step's title and description as plain strings, plus an animation resource id.
 */
package com.zensavo.dralalor.guidedtour

data class GuidedTourScreenStepData(
    val title: String,
    val description: String,
    val animationResId: Int,
)
