package com.zensavo.modcore.extension

import java.util.Locale

/** Matches the capital letters of a camel case key, but its first letter. */
val regex = Regex("(?<!^)[A-Z]")

/**
 * Turns a snake case key into camel case: "dust_bin" gives "dustBin".
 */
fun String.formatKey(): String = Regex("_[a-zA-Z0-9]").replace(this) { match -> match.value.replace("_", "").uppercase(Locale.ROOT) }
