/*
 * Combines the light/dark theme previews and the Tefal preview in one annotation.
 */
package com.zensavo.dralalor.utils

@LightDarkPreview
@TefalPreview
annotation class AllThemesPreview
