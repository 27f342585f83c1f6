package com.zensavo.modcore.extension

/**
 * For example :
 *      3.3.3-abcdef -> 3.3.3
 *      3.3.3-abcdef mac-v1 -> 3.3.3
 */
fun String.getBaseVersion(): String = split("-", " ").first()
