package com.zensavo.dralalor.communication

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.communication.actiondispatcher.RemoteActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.stub.StubRemoteActionsReceiver
import com.zensavo.dralalor.communication.receivers.results.RemoteResultReceiver
import com.zensavo.dralalor.interfaces.results.RemoteResultInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RobotCommandBusTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val results = mutableListOf<String>()

    private val resultReceiver = RemoteResultReceiver(context, object : RemoteResultInterface {
        override fun onRobotChargeActionResult(isSuccess: Boolean) { results += "charge $isSuccess" }
        override fun onRobotSpotActionResult(isSuccess: Boolean) { results += "spot $isSuccess" }
        override fun onRobotCleanActionResult(isSuccess: Boolean) { results += "clean $isSuccess" }
        override fun onRobotStopActionResult(isSuccess: Boolean) { results += "stop $isSuccess" }
        override fun onRobotSetSuctionSystemActionResult(isSuccess: Boolean) { results += "power $isSuccess" }
    })

    // LocalBroadcastManager is a process-wide singleton, so receivers must not outlive a test.
    private val actionsReceiver = StubRemoteActionsReceiver(context)

    @After
    fun tearDown() {
        actionsReceiver.unregister()
        resultReceiver.unregister()
    }

    @Test
    fun commandsReachTheStubRobotAndTheirResultsComeBack() {
        actionsReceiver.subscribe()
        resultReceiver.register()
        val dispatcher = RemoteActionsDispatcher(context)

        dispatcher.actionClean(LocalVacuumPower.BOOST, 3L, listOf(1, 2))
        dispatcher.actionCharge()
        dispatcher.actionSetSuctionSystem(LocalVacuumPower.ECO)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("clean true", "charge true", "power true"), results)
    }

    @Test
    fun noResultOnceTheRobotReceiverIsUnregistered() {
        actionsReceiver.subscribe()
        resultReceiver.register()
        actionsReceiver.unregister()

        RemoteActionsDispatcher(context).actionStop()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<String>(), results)
    }
}
