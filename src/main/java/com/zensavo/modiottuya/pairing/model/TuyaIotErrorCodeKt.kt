/*
 * Builds "Category.label" strings, e.g. ("Unknown", "Authentication") becomes
 * "Authentication.Unknown".
 */
@file:JvmName("TuyaIotErrorCodeKt")

package com.zensavo.modiottuya.pairing.model

internal fun prefixWithCategory(label: String, category: String) = "$category.$label"
