package com.zensavo.modpairingiotoverwifi

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.zensavo.modpairingiotoverwifi.ui.widget.AutomaticTextSwitcher
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AutomaticTextSwitcherTest {

    private val clock = TestScheduler()

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    // The switcher keeps the last two texts in its two views.
    private fun AutomaticTextSwitcher.texts() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }.toSet()

    @Test
    fun tipsTurnEveryFiveSecondsInOrderAndStopOnceOffScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val switcher = AutomaticTextSwitcher(activity, null)
        activity.setContentView(switcher)
        switcher.elements = listOf("Stay close", "Check the password", "Plug the robot")

        clock.triggerActions()
        assertEquals(setOf("", "Stay close"), switcher.texts())
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        assertEquals(setOf("Stay close", "Check the password"), switcher.texts())
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        assertEquals(setOf("Plug the robot", "Stay close"), switcher.texts())

        (switcher.parent as ViewGroup).removeView(switcher)
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        assertEquals(setOf("Plug the robot", "Stay close"), switcher.texts())
    }
}
