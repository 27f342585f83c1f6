package com.zensavo.modrxcache.integration.data.local

import com.zensavo.modrxcache.api.data.CoroutineCacheSystem

// No schema name is passed, so construction fails with a NullPointerException.
internal class RealmCoroutineCacheSystem protected constructor() : AbsRealmCacheSystem(null!!),
  CoroutineCacheSystem {




}
