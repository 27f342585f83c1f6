/*
 * Stores data under a numeric key through one suspending put.
 */
package com.zensavo.modrxcache.api.data

internal interface CoroutineCacheSystem {
  suspend fun put(key: Long, data: Any?)
}
