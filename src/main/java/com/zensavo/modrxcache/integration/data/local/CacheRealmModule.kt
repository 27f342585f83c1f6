package com.zensavo.modrxcache.integration.data.local

import io.realm.annotations.RealmModule

/**
 * Schema of the cache databases: the cache entries' metadata.
 */
@RealmModule(library = true, classes = [CacheMetaData::class])
class CacheRealmModule
