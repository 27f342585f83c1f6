/*
 * Pairs a value with its save time; past maxAge means expired.
 */
package com.zensavo.modrxcache.api.model

class Cache<T>(
        val timestamp: Long,
        val value: T)
{
    fun isExpired(maxAge: Long) = System.currentTimeMillis() - timestamp > maxAge
}
