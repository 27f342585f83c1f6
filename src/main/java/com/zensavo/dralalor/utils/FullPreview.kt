/*
 * Stacks the font-scale, light/dark, phone and Tefal previews in one annotation.
 */
package com.zensavo.dralalor.utils

@FontScalePreviews
@LightDarkPreview
@PhonesPreview
@TefalPreview
annotation class FullPreview
