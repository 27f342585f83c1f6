/*
 * Declares an empty marker interface that has no members to implement.
 */
package com.zensavo.modrxcache.api.data

interface CacheSystem
