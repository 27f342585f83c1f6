package com.zensavo.modrxcache.api.operator

import com.zensavo.modrxcache.api.model.Cache
import com.zensavo.modrxcache.integration.data.local.RealmCacheSystem
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.junit.Test

class CachedBySingleTest {

    /** The profile's policy: fresh for 3 minutes, valid for 24 hours. */
    @Test
    fun aStaleButValidCacheIsReturnedWhenTheSourceFails() {
        val stale = Cache(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(10), "stored")
        val cached = CachedBySingle(
            Single.error<String>(IOException("offline")),
            { Single.just(stale) },
            { Completable.complete() },
            TimeUnit.HOURS.toMillis(24),
            TimeUnit.MINUTES.toMillis(3),
            RealmCacheSystem("cache-test"),
        )

        cached.test().awaitDone(5, TimeUnit.SECONDS).assertValue("stored")
    }
}
