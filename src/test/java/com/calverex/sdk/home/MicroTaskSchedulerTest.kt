package com.calverex.sdk.home

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class MicroTaskSchedulerTest {

    @Test
    fun startRunsTheQueuedTasksInParallelAndWaitsForAll() {
        val scheduler = MicroTaskScheduler("test")
        // Each task waits for the other two, so the start returns only if all three run at once.
        val barrier = CyclicBarrier(3)
        val done = AtomicInteger()
        repeat(3) {
            scheduler.addTask {
                barrier.await(5, TimeUnit.SECONDS)
                done.incrementAndGet()
            }
        }

        scheduler.start()

        assertEquals(3, done.get())
        scheduler.release()
    }

    @Test
    fun tasksBeyondTheQueueCapacityAreDropped() {
        val scheduler = MicroTaskScheduler("test")
        scheduler.setQueueCapacity(1)
        val done = AtomicInteger()

        scheduler.addTask { done.incrementAndGet() }.addTask { done.incrementAndGet() }
        scheduler.start()

        assertEquals(1, done.get())
        scheduler.release()
    }

    @Test
    fun aSecondStartWaitsForTheTasksAddedAfterTheFirst() {
        val scheduler = MicroTaskScheduler("test")
        scheduler.addTask {}
        scheduler.start()
        val done = AtomicInteger()
        val caller = Thread.currentThread()
        // The task finishes only once the caller is blocked waiting for it (or after 5 seconds).
        scheduler.addTask {
            val deadline = System.currentTimeMillis() + 5_000
            while (caller.state != Thread.State.WAITING && System.currentTimeMillis() < deadline) {
                Thread.yield()
            }
            done.incrementAndGet()
        }

        scheduler.start()

        assertEquals(1, done.get())
        scheduler.release()
    }
}
