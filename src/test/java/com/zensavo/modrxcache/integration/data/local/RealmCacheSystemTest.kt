package com.zensavo.modrxcache.integration.data.local

import androidx.test.core.app.ApplicationProvider
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RealmCacheSystemTest {

    private lateinit var cache: RealmCacheSystem

    @Before
    fun setUp() {
        Realm.init(ApplicationProvider.getApplicationContext())
        cache = RealmCacheSystem("cache-test")
        cache.clearStore("maps").blockingAwait()
        cache.clearStore("rooms").blockingAwait()
    }

    private fun store(key: String, cacheKey: String, creationDate: Long) {
        cache.realm.use { realm ->
            realm.executeTransaction {
                it.copyToRealmOrUpdate(CacheMetaData().apply {
                    this.key = key
                    primaryKey = cacheKey
                    this.creationDate = creationDate
                })
            }
        }
    }

    @Test
    fun `an entry written in a transaction is read back by store key, cache key and validity`() {
        store("maps", "42", 1_000L)
        store("rooms", "7", 1_000L)

        val found = cache.loadValue("maps", 1_000L, 42).blockingGet() as CacheMetaData
        assertEquals("maps", found.key)
        assertEquals(1_000L, found.creationDate)
        // Older than the validity limit, or under another store key: nothing comes back.
        assertNull(cache.loadValue("maps", 1_001L, 42).blockingGet())
        assertNull(cache.loadValue("maps", 0L, 7).blockingGet())
    }

    @Test
    fun `expiry deletes the store's entries created strictly before the reference time`() {
        store("maps", "1", 999L)
        store("maps", "2", 1_000L)
        store("rooms", "3", 10L)

        cache.expireEntry(1_000L, "maps").blockingAwait()

        assertNull(cache.loadValue("maps", 0L, 1).blockingGet())
        assertEquals("2", (cache.loadValue("maps", 0L, 2).blockingGet() as CacheMetaData).primaryKey)
        assertEquals("3", (cache.loadValue("rooms", 0L, 3).blockingGet() as CacheMetaData).primaryKey)
    }
}
