package com.zensavo.dralalor.communication.rx

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.actiondispatcher.RemoteActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.stub.StubRemoteActionsReceiver
import com.zensavo.dralalor.communication.receivers.results.RemoteResultReceiver
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteRxActionsDispatcherTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val robot = StubRemoteActionsReceiver(context)
    private val resultReceiver = RemoteResultReceiver(context)
    private val dispatcher = RemoteRxActionsDispatcher(RemoteActionsDispatcher(context), resultReceiver)

    @After
    fun tearDown() {
        robot.unregister()
        resultReceiver.unregister()
    }

    @Test
    fun eachCommandWaitsForItsOwnResult() {
        robot.subscribe()

        val stop = dispatcher.actionStop().test()
        shadowOf(Looper.getMainLooper()).idle()
        stop.assertValue(true)

        val charge = dispatcher.actionCharge().test()
        shadowOf(Looper.getMainLooper()).idle()
        charge.assertValue(true)
    }

    @Test
    fun noAnswerWithoutARobot() {
        val clean = dispatcher.actionCleanSpot().test()
        shadowOf(Looper.getMainLooper()).idle()
        clean.assertNoValues().assertNotComplete()
    }
}
