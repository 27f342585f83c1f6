package com.zensavo.dralalor.theme

/**
 * Define the default theme here
 */
val variantTheme = SmartForceTheme.TefalHpc
