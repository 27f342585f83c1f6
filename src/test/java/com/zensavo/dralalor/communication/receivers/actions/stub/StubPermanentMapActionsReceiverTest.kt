package com.zensavo.dralalor.communication.receivers.actions.stub

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.actiondispatcher.PermanentMapActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.PermanentMapResultReceiver
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapResultInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StubPermanentMapActionsReceiverTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val robot = StubPermanentMapActionsReceiver(context)
    private var maps: List<PermanentGlobalMap>? = null
    private var resolved: Boolean? = null
    private val resultReceiver = PermanentMapResultReceiver(context, object : PermanentMapResultInterface {
        override fun onMapGetAllMapsResult(maps: List<PermanentGlobalMap>?) { this@StubPermanentMapActionsReceiverTest.maps = maps }
        override fun onResolveSuggestedNoGoZoneResult(isResolutionCompleted: Boolean) { resolved = isResolutionCompleted }
    })

    @After
    fun tearDown() {
        robot.unregister()
        resultReceiver.unregister()
    }

    private fun answer() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun stubRobotAnswersWithItsMapsAndResolvesASuggestedZone() {
        robot.subscribe()
        resultReceiver.register()
        val dispatcher = PermanentMapActionsDispatcher(context)

        dispatcher.actionGetAllMaps()
        answer()
        val current = maps!!.first()
        assertEquals(listOf(true, false), maps!!.map { it.isCurrent })
        val suggested = current.rooms.first { it.roomState == RoomState.SUGGESTED_NO_GO_ZONE }

        dispatcher.actionConfirmSuggestedNoGoZone(current.mapId, suggested.roomId)
        answer()
        dispatcher.actionGetAllMaps()
        answer()

        assertEquals(true, resolved)
        assertEquals(RoomState.NO_GO_ZONE, maps!!.first().rooms.first { it.roomId == suggested.roomId }.roomState)
    }
}
