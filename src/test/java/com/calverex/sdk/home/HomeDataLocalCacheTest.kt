package com.calverex.sdk.home

import com.calverex.sdk.home.bean.HomeResponseBean
import com.calverex.smart.android.common.task.ThingExecutor
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeDataLocalCacheTest {

    private fun waitForStoredWrites() {
        val written = CountDownLatch(1)
        ThingExecutor.getInstance().executeSingleThread { written.countDown() }
        written.await(5, TimeUnit.SECONDS)
    }

    private fun home(gid: Long, name: String) = HomeResponseBean().apply { this.gid = gid; this.name = name }

    @Test
    fun homeListIsStoredAndReadBackAfterTheMemoryCopyIsCleared() {
        val cache = HomeDataLocalCache.getInstance()
        cache.replaceHomeList(listOf(home(7, "Flat"), home(9, "Cottage")))
        cache.removeHome(7L)
        waitForStoredWrites()
        cache.clear()

        val homes = cache.homeList
        assertEquals(listOf(9L), homes.map { it.gid })
        assertEquals("Cottage", homes.single().name)
    }

    @Test
    fun addingAHomeAfterTheMemoryCopyIsClearedKeepsTheStoredHomes() {
        val cache = HomeDataLocalCache.getInstance()
        cache.replaceHomeList(listOf(home(7, "Flat"), home(9, "Cottage")))
        waitForStoredWrites()
        cache.clear()
        cache.addOrReplaceHome(home(11, "Barn"))
        waitForStoredWrites()
        cache.clear()

        assertEquals(listOf(7L, 9L, 11L), cache.homeList.map { it.gid })
    }
}
