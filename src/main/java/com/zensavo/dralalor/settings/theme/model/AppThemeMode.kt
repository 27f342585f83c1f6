/*
 * Three theme choices, which the updater receives as false, true or null.
 */
package com.zensavo.dralalor.settings.theme.model

enum class AppThemeMode {
    Light,
    Dark,
    System
}
