package com.zensavo.modcore.extension

/**
 * Returns a [map] containing only key-value pairs with a non null `value`.
 */
fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> =
    entries.mapNotNull { (key, value) -> value?.let { key to value } }.toMap()
