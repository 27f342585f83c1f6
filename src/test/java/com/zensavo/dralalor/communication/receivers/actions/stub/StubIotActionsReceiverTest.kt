package com.zensavo.dralalor.communication.receivers.actions.stub

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.iot.datasource.stub.AspiIotRemoteDataSourceStubImpl
import com.zensavo.dralalor.iot.otaupdate.ObserveOtaUpdateStatusUseCaseImpl
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StubIotActionsReceiverTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val dataSource = AspiIotRemoteDataSourceStubImpl()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun otaStatusOfTheStubDataSourceReachesTheOtaStatusUseCase() {
        startKoin { modules(module { single { dataSource } }) }
        val statuses = ObserveOtaUpdateStatusUseCaseImpl(IotActionsDispatcher(context), IotActionsResultReceiver(context, null))
            .invoke().test()
        val stubReceiver = StubIotActionsReceiver(context)
        stubReceiver.initReceiver()

        dataSource.relay.accept(SharedOtaUpdatingStatus.Updating(SharedOtaUpdatePriority.MANDATORY, 40))
        shadowOf(Looper.getMainLooper()).idle()

        statuses.assertValue(SharedOtaUpdatingStatus.Updating(SharedOtaUpdatePriority.MANDATORY, 40))
        assertEquals("12", stubReceiver.iotAppliance.assetId)
        statuses.dispose()
        stubReceiver.unregister()
    }

    /** Counts the broadcasts of [key] on the app's bus. */
    private fun heard(key: String): IntArray {
        val count = intArrayOf(0)
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { count[0]++ }
        }, IntentFilter(key))
        return count
    }

    /** Runs the main looper until [done] holds, 10 s of its clock at most. */
    private fun idleUntil(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(100) { if (!done()) looper.idleFor(Duration.ofMillis(100)) }
    }

    /** The stub answers a request once, as its result: the action itself is not sent again. */
    @Test
    fun anIotRequestGetsOneAnswerUnderItsResult() {
        startKoin { modules(module { single { dataSource } }) }
        val stubReceiver = StubIotActionsReceiver(context).apply { initReceiver() }
        val requests = heard(IotDictionnary.Actions.SEARCH_IOT_ROBOT.key)
        val results = heard(IotDictionnary.Results.SEARCH_IOT_ROBOT.key)

        IotActionsDispatcher(context).send(IotDictionnary.Actions.SEARCH_IOT_ROBOT)
        idleUntil { results[0] > 0 }
        // a few of the stub's answer delays more: an answer taken as a new request would show here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertEquals(1, requests[0])
        assertEquals(1, results[0])
        stubReceiver.unregister()
    }

    /** The home's OTA check asks the stub for the current status: none started yet, so the offer can show. */
    @Test
    fun theStubAnswersTheCurrentOtaStatus() {
        startKoin { modules(module { single { dataSource } }) }
        val stubReceiver = StubIotActionsReceiver(context).apply { initReceiver() }
        val statuses = ObserveOtaUpdateStatusUseCaseImpl(IotActionsDispatcher(context), IotActionsResultReceiver(context, null))
            .invoke().test()

        idleUntil { statuses.valueCount() > 0 }

        statuses.assertValue(SharedOtaUpdatingStatus.NotStarted)
        statuses.dispose()
        stubReceiver.unregister()
    }
}
