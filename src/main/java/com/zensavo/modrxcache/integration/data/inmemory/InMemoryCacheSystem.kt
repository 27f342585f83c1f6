/*
 * Declares a CacheSystem implementation with no members of its own.
 */
package com.zensavo.modrxcache.integration.data.inmemory

import com.zensavo.modrxcache.api.data.CacheSystem

class InMemoryCacheSystem : CacheSystem
